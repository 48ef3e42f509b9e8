/*
 * Keeps received push messages in one table of the SQLite database "push.db", at version 1. save
 * inserts one row per message, and findAll reads every row back as PushNewsInfo objects.
 * PushReceiver creates a fresh instance for each broadcast, and SQLiteOpenHelper creates the table
 * on first open.
 */
package com.cytatec.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cytatec.model.PushNewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the push messages shown on the messages screen.
 */
public class PushService extends SQLiteOpenHelper {

	public PushService(Context context) {
		super(context, "push.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The columns mirror the PushNewsInfo fields. The autoincrement _id records insertion
		// order, and findAll sorts on it.
		db.execSQL("create table push(_id integer primary key autoincrement, context text, time text,"
				+ " type integer, link text, title text, thumb text, news_id text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void save(PushNewsInfo info) {
		ContentValues v = new ContentValues();
		v.put("context", info.getContext());
		v.put("time", info.getTime());
		v.put("type", info.getType());
		v.put("link", info.getLink());
		v.put("title", info.getTitle());
		v.put("thumb", info.getThumb());
		v.put("news_id", info.getNews_id());
		// A null field in info is stored as SQL NULL; no field is required.
		getWritableDatabase().insert("push", null, v);
	}

	/** Newest first. */
	public List<PushNewsInfo> findAll() {
		List<PushNewsInfo> list = new ArrayList<PushNewsInfo>();
		// Sorting by _id descending gives newest first because each insert gets a larger id; the
		// text "time" column plays no part in the order.
		Cursor c = getReadableDatabase().query("push", null, null, null, null, null, "_id desc");
		while (c.moveToNext()) {
			PushNewsInfo info = new PushNewsInfo();
			info.setContext(c.getString(c.getColumnIndex("context")));
			info.setTime(c.getString(c.getColumnIndex("time")));
			info.setType(c.getInt(c.getColumnIndex("type")));
			info.setLink(c.getString(c.getColumnIndex("link")));
			info.setTitle(c.getString(c.getColumnIndex("title")));
			info.setThumb(c.getString(c.getColumnIndex("thumb")));
			info.setNews_id(c.getString(c.getColumnIndex("news_id")));
			list.add(info);
		}
		// Only the cursor is closed here; the helper keeps the database open for reuse.
		c.close();
		return list;
	}
}
