/*
 * Splits a device's storage into album, other and free space and turns that split into pie angles,
 * a percentage and localized text. Callers fill the public fields, then call computeOtherSize
 * before any angle or other-size text, because otherSize is derived only there.
 */
package com.torrorex.photo.cleanmaster.storage;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.Formatter;

import com.torrorex.photo.cleanmaster.R;

public class SpaceUsage {
	public long totalSize;
	public long freeSize;
	public long albumSize;
	public long otherSize;
	
	/**
	 * Other space is whatever album and free space don't cover; it is clamped to zero when they
	 * exceed the total.
	 */
	public void computeOtherSize() {
		otherSize = totalSize - freeSize - albumSize;
		if (otherSize < 0) {
			otherSize = 0;
		}
	}
	
	/**
	 * totalSize must be non-zero for every angle and percent method, or the long division throws.
	 */
	public int getAlbumAngle() {
		return (int) (albumSize * 360 / totalSize);
	}
	
	/**
	 * Free space takes the remainder so the three angles always sum to 360 despite truncation:
	 * total 100, album 33 and other 33 give 118, 118 and 124.
	 */
	public int getFreeAngle() {
		return 360 - getAlbumAngle() - getOtherAngle();
	}
	
	public int getOtherAngle() {
		return (int) (otherSize * 360 / totalSize);
	}
	
	public String getAlbumPercent() {
		int percent = (int) (albumSize * 100 / totalSize);
		// Never reports 0: album 4 of total 1000 truncates to 0 and is shown as 1.
		if (percent == 0) {
			percent = 1;
		}
		return String.valueOf(percent);
	}
	
	public String getUsedText(Context context) {
		StringBuffer sb = new StringBuffer();
		sb.append(Formatter.formatFileSize(context, albumSize))
			.append(" / ")
			.append(Formatter.formatFileSize(context, totalSize));
		return sb.toString();
	}
	
	public String getFreeText(Context context) {
		return context.getString(R.string.free_size) + Formatter.formatFileSize(context, freeSize);
	}
	
	public String getAlbumText(Context context) {
		return formatItemSpace(context, R.string.item_space_album, albumSize);
	}
	
	public String getOtherText(Context context) {
		return formatItemSpace(context, R.string.item_space_other, otherSize);
	}
	
	public String getFreeSpaceText(Context context) {
		return formatItemSpace(context, R.string.item_space_free, freeSize);
	}
	
	private String formatItemSpace(Context context, int labelId, long size) {
		Resources res = context.getResources();
		String label = res.getString(labelId);
		String space = Formatter.formatFileSize(context, size);
		return res.getString(R.string.item_space, label, space);
	}
}
