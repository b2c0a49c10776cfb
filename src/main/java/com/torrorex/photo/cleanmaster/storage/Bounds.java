/*
 * Plain holder for a rectangle's four edge coordinates, public and freely mutable.
 */
package com.torrorex.photo.cleanmaster.storage;

public class Bounds {
	public int left;
	public int top;
	public int right;
	public int bottom;
	
	public Bounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
