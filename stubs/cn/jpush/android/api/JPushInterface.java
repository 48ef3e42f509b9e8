// Stand-in for JPush's JPushInterface: a plain stand-in (the push service is not rebuilt).
// It keeps the push on/off state and names the broadcast that carries a message to the app.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	private static boolean stopped;

	public static void init(Context ctx) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void resumePush(Context ctx) {
		stopped = false;
	}

	public static void stopPush(Context ctx) {
		stopped = true;
	}

	public static boolean isPushStopped(Context ctx) {
		return stopped;
	}
}
