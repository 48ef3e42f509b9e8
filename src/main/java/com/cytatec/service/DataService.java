/*
 * Sends the app's server requests and parses the replies. Each request method posts through send
 * to a DataUrl endpoint; the caller's already prepared string goes in form field "data", and
 * URL-only requests carry no fields. Replies reach the caller's HttpCallBack asynchronously, and
 * the caller passes the body text to the proc methods. All parsing goes through parse. On bad
 * input, list gives an empty list and one gives null, so callers check results instead of catching
 * exceptions.
 */
package com.cytatec.service;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytatec.model.MytuidiInfo;
import com.cytatec.model.RenwuInfo;
import com.cytatec.model.TianxianInfo;
import com.cytatec.model.User;
import com.cytatec.util.DataUrl;

import info.NewsInfo;

/**
 * Requests to the app's server (form field "data" = the hex of the AES-encrypted JSON) and
 * parsers of its answers {"result":N,"message":"…","data":…}.
 */
public class DataService {
	private void send(String url, String data, HttpCallBack cb) {
		HttpParams params = new HttpParams();
		// A null payload posts an empty form; the URL-only requests rely on this.
		if (data != null) {
			params.put("data", data);
		}
		// Each call makes its own KJHttp instance, and the reply or failure goes only to cb.
		new KJHttp().post(url, params, cb);
	}

	public void addUser(String json, HttpCallBack cb) { send(DataUrl.register_url, json, cb); }
	public void yanzheng(String json, HttpCallBack cb) { send(DataUrl.yanzheng_url, json, cb); }
	public void Login(String json, HttpCallBack cb) { send(DataUrl.login_url, json, cb); }
	public void updateInfo(String json, HttpCallBack cb) { send(DataUrl.update_url, json, cb); }
	public void addInfo(String json, HttpCallBack cb) { send(DataUrl.addInfo_url, json, cb); }
	public void getcaifuInfo(String json, HttpCallBack cb) { send(DataUrl.getcaifu_url, json, cb); }
	public void getshouzhiInfo(String json, HttpCallBack cb) { send(DataUrl.shouzhi_url, json, cb); }
	public void gettudiInfo(String json, HttpCallBack cb) { send(DataUrl.tudi_url, json, cb); }
	public void wechatTixian(String json, HttpCallBack cb) { send(DataUrl.Wechat_url, json, cb); }
	public void aplayTixian(String json, HttpCallBack cb) { send(DataUrl.aplay_url, json, cb); }
	public void fankui(String json, HttpCallBack cb) { send(DataUrl.fankui_url, json, cb); }

	public void getSortNewsInfo(int id, int page, HttpCallBack cb) {
		// Because id and page are ints, no escaping is needed; for example, id 3 and page 2 append
		// "?m=Api&c=Article&a=hotart&id=3&p=2".
		send(DataUrl.hotart_Url + "?m=Api&c=Article&a=hotart&id=" + id + "&p=" + page, null, cb);
	}

	public void findOneInfo(String id, HttpCallBack cb) {
		// The id is appended as given, with no URL encoding.
		send(DataUrl.findOneInfo_url + id, null, cb);
	}

	private JSONObject parse(String t) {
		try {
			Object o = JSON.parse(t);
			// A top-level array or scalar is treated the same as unparseable text.
			return o instanceof JSONObject ? (JSONObject) o : null;
		} catch (Exception e) {
			return null;
		}
	}

	private <T> List<T> list(String t, Class<T> c) {
		JSONObject o = parse(t);
		try {
			// "data" must be a JSON array; an object, null or missing key falls through to the
			// empty list.
			if (o != null && o.get("data") instanceof List) {
				return o.getJSONArray("data").toJavaList(c);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<T>();
	}

	private <T> T one(String t, Class<T> c) {
		JSONObject o = parse(t);
		try {
			// A missing "data" key yields null, the same as a parse failure.
			return o == null ? null : o.getObject("data", c);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * For example, {"result":1} gives 1, while unparseable text or a missing "result" gives -1.
	 * Add_info_Activity treats only 1 as success.
	 */
	public int procGetResult(String t) {
		JSONObject o = parse(t);
		return o != null && o.get("result") != null ? o.getIntValue("result") : -1;
	}

	public String progetMessage(String t) {
		JSONObject o = parse(t);
		// Unparseable text gives "", but an object without "message" gives null.
		return o == null ? "" : o.getString("message");
	}

	public User procGetUser(String t) { return one(t, User.class); }
	public NewsInfo procGetNewsInfo(String t) { return one(t, NewsInfo.class); }
	public List<NewsInfo> procGethotart(String t) { return list(t, NewsInfo.class); }
	public List<RenwuInfo> procGetRenwuInfo(String t) { return list(t, RenwuInfo.class); }
	public List<TianxianInfo> procGetTixianInfo(String t) { return list(t, TianxianInfo.class); }
	public List<MytuidiInfo> progettuidiInfo(String t) { return list(t, MytuidiInfo.class); }
}
