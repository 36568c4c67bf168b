/*
 * Data bean for one stored push notification, filled by Gson from the JSON list kept by
 * PushMessageStore. Unlike Item, its time field is already in milliseconds. getTimeStr formats the
 * day on its first call and caches the text.
 */
package com.zenteren.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PushMessage {
	private String title;
	private String url;
	private long time;
	/**
	 * Defaults to unread; PushMessageStore.markRead sets the "read" key in the stored JSON, which
	 * Gson maps onto this field.
	 */
	private boolean read = false;
	private String json;
	
	public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	private String timeStr;
	
	public String getJson() {
		return json;
	}
	
	public long getTime() {
		return time;
	}
	public String getTimeStr() {
		if (timeStr == null) {
			// No scaling here: a time of 86400000 already means one day past the epoch.
			timeStr = sdf.format(new Date(time));
		}
		return timeStr;
	}

	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}

	public boolean isRead() {
		return read;
	}
	public void setJson(String json) {
		this.json = json;
	}
	
	public void setRead(boolean read) {
		this.read = read;
	}
	public void setTime(long time) {
		this.time = time;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
