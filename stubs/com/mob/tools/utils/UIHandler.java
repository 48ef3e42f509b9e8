// Stand-in for MobTools' UIHandler: a plain stand-in that hands a message to the callback on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void sendMessage(final Message msg, final Handler.Callback callback) {
		MAIN.post(new Runnable() {
			public void run() {
				callback.handleMessage(msg);
			}
		});
	}

	public static void sendEmptyMessage(int what, Handler.Callback callback) {
		Message msg = new Message();
		msg.what = what;
		sendMessage(msg, callback);
	}
}
