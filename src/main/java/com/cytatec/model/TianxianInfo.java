/*
 * Holds one record from DataService.procGetTixianInfo. fastjson fills the fields through setters
 * whose names follow the server's JSON keys, so renaming an accessor changes which key it reads.
 */
package com.cytatec.model;

public class TianxianInfo {
	private String a_title;
	private String b_title;
	private long addtime;
	private int cash_status;

	public String getA_title() {
		return a_title;
	}

	public void setA_title(String a_title) {
		this.a_title = a_title;
	}

	public String getB_title() {
		return b_title;
	}

	public void setB_title(String b_title) {
		this.b_title = b_title;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public int getCash_status() {
		return cash_status;
	}

	public void setCash_status(int cash_status) {
		this.cash_status = cash_status;
	}
}
