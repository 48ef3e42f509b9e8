/*
 * Carries one push message from PushReceiver into the push table of PushService and back out
 * through findAll. Each field is stored in the column of the same name.
 */
package com.cytatec.model;

public class PushNewsInfo {
	/**
	 * Holds the message text from the push extra, not an Android Context.
	 */
	private String context;
	/**
	 * Preformatted "yyyy-MM-dd HH:mm" text set at receipt, not a timestamp.
	 */
	private String time;
	private String link;
	private String title;
	private String thumb;
	private String news_id;
	/**
	 * Stays 0 when the push carries no JSON extra or no "type" key.
	 */
	private int type;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
