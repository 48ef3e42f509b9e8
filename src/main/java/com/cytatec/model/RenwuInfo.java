/*
 * Holds one record from DataService.procGetRenwuInfo, which Shouzhi1Adapter shows as a title and a
 * formatted addtime.
 */
package com.cytatec.model;

public class RenwuInfo {
	private String title;
	private long addtime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
}
