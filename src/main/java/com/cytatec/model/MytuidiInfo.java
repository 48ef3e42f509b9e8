/*
 * Holds one entry of the list parsed by DataService.progettuidiInfo. fastjson fills it through the
 * setters, matching the server's data array items by property name.
 */
package com.cytatec.model;

public class MytuidiInfo {
	private String nickname;
	private float sum_money;
	private int level;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public float getSum_money() {
		return sum_money;
	}

	public void setSum_money(float sum_money) {
		this.sum_money = sum_money;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
