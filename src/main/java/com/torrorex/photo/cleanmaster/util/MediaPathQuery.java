/*
 * Collects the file paths of images the media store knows about. It reads the DATA column of every
 * external image row, then that of every external thumbnail row, into one list in that order. The
 * result is null when neither query yields rows, and each cursor is closed before the next query
 * runs.
 */
package com.torrorex.photo.cleanmaster.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体文件路径查询工具类.
 */
public class MediaPathQuery {

	/**
	 * 查询图片文件路径
	 */
	public static List<String> queryImagePaths(Context context) {
		List<String> imagePathList = null;
		Cursor cursor = null;
		int dataIndex = -1;
		ContentResolver resolver = context.getContentResolver();
		// 先查询系统媒体数据库
		cursor = resolver.query(Media.EXTERNAL_CONTENT_URI, new String[]{Media.DATA}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			imagePathList = imagePathList == null ? new ArrayList<String>() : imagePathList;
			while (cursor.moveToNext()) {
				// The column index is looked up on the first row and reused for the rest.
				dataIndex = dataIndex == -1 ? cursor.getColumnIndex(Media.DATA) : dataIndex;
				imagePathList.add(cursor.getString(dataIndex));
			}
		}
		closeCursor(cursor);

		// 查询图片缩略图数据库
		cursor = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI, new String[]{Thumbnails.DATA}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			imagePathList = imagePathList == null ? new ArrayList<String>() : imagePathList;

			int thumbnailIndex = -1;
			while (cursor.moveToNext()) {
				thumbnailIndex = thumbnailIndex == -1 ? cursor.getColumnIndex(Thumbnails.DATA) : thumbnailIndex;
				imagePathList.add(cursor.getString(thumbnailIndex));
			}
		}
		closeCursor(cursor);

		// Callers must handle null, and an entry is null wherever its DATA column is null.
		return imagePathList;
	}

	private static void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}
}
