/*
 * Holds one content entry as a plain data bean, filled by setters or by Gson reflection on its
 * fields, and read back through getters that smooth over missing values. Null or empty content and
 * photo_url1 come back as "". The time text is derived once from create_time and then cached.
 * Topic inherits every field and accessor unchanged.
 */
package com.zenteren.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Item {
	private int id;
	private String photo_url1;
	private String title;
	private String content;
	private String url;
	private String comment_url;
	private String share_url;
	/**
	 * Seconds since the epoch; getTime multiplies by 1000 before building a Date.
	 */
	private long create_time;
	private String discuss;
	/**
	 * Cache for the formatted day; it stays null until getTime first runs and is never reset when
	 * setCreate_time is called later.
	 */
	private String time;
	
	/**
	 * Pattern object shared by every Item and used only by getTime; its output holds the day with
	 * no hours or minutes.
	 */
	public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	public String getComment_url() {
		return comment_url;
	}
	public String getContent() {
		if (content == null || "".equals(content)) {
			return "";
		}
		return content;
	}
	public long getCreate_time() {
		return create_time;
	}
	public String getDiscuss() {
		return discuss;
	}
	public int getId() {
		return id;
	}
	public String getPhoto_url1() {
		if (photo_url1 == null || "".equals(photo_url1)) {
			return "";
		}
		return photo_url1;
	}
	public String getShare_url() {
		return share_url;
	}
	public String getTime() {
		if (time == null) {
			// Example: create_time 86400 seconds becomes 86400000 ms, one day past the epoch,
			// before it is formatted.
			time = sdf.format(new Date(create_time*1000));
		}
		return time;
	}
	public String getTitle() {
		return title;
	}
	
	public String getUrl() {
		return url;
	}

	public void setComment_url(String comment_url) {
		this.comment_url = comment_url;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	
	public void setDiscuss(String discuss) {
		this.discuss = discuss;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setPhoto_url1(String photo_url1) {
		this.photo_url1 = photo_url1;
	}
	
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
