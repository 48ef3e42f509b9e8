// Stand-in for ShareSDK's ShareSDK: a plain stand-in (the share service is not rebuilt).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context ctx) {
	}

	public static void registerService(Class<?> service) {
	}
}
