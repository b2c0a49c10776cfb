/*
 * Holds one update entry: the code, title, URL, size and version given at construction, an
 * optional file path, and free-form string extras.
 */
package com.torrorex.photo.cleanmaster.update.model;

import java.util.HashMap;
import java.util.Map;

public class UpdateInfo{

	private int code;
	private String title;
	private String url;
    private long size;
    private String filePath = null;
	private int version;
	
	/**
	 * putExtra with an existing key replaces its value, and getExtra returns null for a key never
	 * put.
	 */
	private Map<String, String> extras = new HashMap<>();
	
	public UpdateInfo(int code, String title, String url, long size, int version){
		
		this.code = code;
		this.title = title;
		this.url = url;
        this.size = size;
		this.version = version;
	}
	
	public void putExtra(final String key, final String value){
        extras.put(key, value);
    }

    public String getExtra(final String key){
        return extras.get(key);
    }
	
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
	
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
	/**
	 * Falls back to defaultFilePath, which gives an empty string for any code, whenever filePath
	 * is null. It therefore never returns null, even after setFilePath(null).
	 */
	public String getFilePath() {
        if(filePath == null){
            filePath = defaultFilePath(code);
        }
        return filePath;
	}

    private String defaultFilePath(int code) {
        return "";
    }

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
