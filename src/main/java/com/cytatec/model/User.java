/*
 * Carries user data in both directions. Add_info_Activity fills a few fields and serialises the
 * object with fastjson as request JSON, and DataService.procGetUser builds one from a response's
 * "data" object. The getter and setter names are the JSON keys, so renaming one silently drops
 * that field on the wire. When serialising, fastjson by default leaves out null strings but writes
 * numeric fields even when unset, as 0 or 0.0. A parsed User is likewise left at 0 for any numeric
 * key the server omits.
 */
package com.cytatec.model;

public class User {
	private String phone;
	private String pwd;
	private String sms_type;
	private String smsVerify;
	/**
	 * A string here. ShoutuFragment separately parses the "uc_id" preference with
	 * Integer.parseInt, so the id used for sharing must be a decimal integer.
	 */
	private String uc_id;
	private String nickname;
	private String openid;
	private String headimgurl;
	private String shoutu_url;
	private String alipay;
	private String realname;
	private String content;
	/**
	 * On the Add_info_Activity path this is System.currentTimeMillis(), so it is milliseconds
	 * since the epoch.
	 */
	private long reg_time;
	private int inviter;
	/**
	 * Add_info_Activity sends 1 when the male radio button is checked and 0 otherwise.
	 */
	private int sex;
	private int integral;
	private int today_prentice;
	private int level;
	private int prentice_num;
	private int type;
	private int p;
	/**
	 * These float amounts are read from numeric JSON values; a key absent from the response leaves
	 * 0.
	 */
	private float sum_money;
	private float residue_money;
	private float prentice_sum_money;
	private float today_income;
	private float share_num;
	private float rate;
	private float price;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getSms_type() {
		return sms_type;
	}

	public void setSms_type(String sms_type) {
		this.sms_type = sms_type;
	}

	public String getSmsVerify() {
		return smsVerify;
	}

	public void setSmsVerify(String smsVerify) {
		this.smsVerify = smsVerify;
	}

	public String getUc_id() {
		return uc_id;
	}

	public void setUc_id(String uc_id) {
		this.uc_id = uc_id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getShoutu_url() {
		return shoutu_url;
	}

	public void setShoutu_url(String shoutu_url) {
		this.shoutu_url = shoutu_url;
	}

	public String getAlipay() {
		return alipay;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getReg_time() {
		return reg_time;
	}

	public void setReg_time(long reg_time) {
		this.reg_time = reg_time;
	}

	public int getInviter() {
		return inviter;
	}

	public void setInviter(int inviter) {
		this.inviter = inviter;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public int getToday_prentice() {
		return today_prentice;
	}

	public void setToday_prentice(int today_prentice) {
		this.today_prentice = today_prentice;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getPrentice_num() {
		return prentice_num;
	}

	public void setPrentice_num(int prentice_num) {
		this.prentice_num = prentice_num;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getP() {
		return p;
	}

	public void setP(int p) {
		this.p = p;
	}

	public float getSum_money() {
		return sum_money;
	}

	public void setSum_money(float sum_money) {
		this.sum_money = sum_money;
	}

	public float getResidue_money() {
		return residue_money;
	}

	public void setResidue_money(float residue_money) {
		this.residue_money = residue_money;
	}

	public float getPrentice_sum_money() {
		return prentice_sum_money;
	}

	public void setPrentice_sum_money(float prentice_sum_money) {
		this.prentice_sum_money = prentice_sum_money;
	}

	public float getToday_income() {
		return today_income;
	}

	public void setToday_income(float today_income) {
		this.today_income = today_income;
	}

	public float getShare_num() {
		return share_num;
	}

	public void setShare_num(float share_num) {
		this.share_num = share_num;
	}

	public float getRate() {
		return rate;
	}

	public void setRate(float rate) {
		this.rate = rate;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
