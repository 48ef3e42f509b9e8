/*
 * Turns each push broadcast into a PushNewsInfo and saves it through a new PushService. Message
 * text and title come from the SDK's standard extras, and the time is the device clock at receipt.
 * The optional JSON extra supplies type, link, thumb and news id, and can replace the title.
 */
package com.cytatec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytatec.model.PushNewsInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores each incoming push message (text, time, type, link, title, thumb, news id) through
 * PushService, for the messages screen.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle b = intent.getExtras();
		// A broadcast without extras stores nothing.
		if (b == null) {
			return;
		}
		PushNewsInfo info = new PushNewsInfo();
		info.setContext(b.getString(JPushInterface.EXTRA_MESSAGE));
		info.setTitle(b.getString(JPushInterface.EXTRA_TITLE));
		// Uses the device's default time zone and locale, at minute precision.
		info.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		String extra = b.getString(JPushInterface.EXTRA_EXTRA);
		// With no JSON extra, type stays 0 and link, thumb and news_id stay null.
		if (extra != null && extra.length() > 0) {
			// Malformed JSON throws here, out of onReceive, and nothing is saved.
			JSONObject o = JSON.parseObject(extra);
			info.setType(o.getIntValue("type"));
			info.setLink(o.getString("link"));
			// The title from the JSON replaces the standard title only when the key is present.
			if (o.getString("title") != null) {
				info.setTitle(o.getString("title"));
			}
			info.setThumb(o.getString("thumb"));
			info.setNews_id(o.getString("news_id"));
		}
		new PushService(context).save(info);
	}
}
