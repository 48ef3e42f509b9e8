// Stand-in for ShareSDK's PlatformDb: a plain stand-in; it holds no authorization.
package cn.sharesdk.framework;

public class PlatformDb {
	public String get(String key) {
		return "";
	}

	public String getUserId() {
		return "";
	}
}
