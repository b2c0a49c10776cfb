/*
 * Mutable record of one file's path, name, size and last-modified time, filled through setters;
 * fields stay null or zero until set, and nothing checks that name agrees with path.
 */
package com.torrorex.photo.cleanmaster.storage;

public class FileInfo {
	private long lastModified;
	private long size;
	private String path;
	private String name;

	
	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getPath() {
		return path;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
