// Stand-in for ShareSDK's Platform: a plain stand-in (share and sign-in services are not rebuilt).
// No platform holds an authorization, and showUser always refuses through onError.
package cn.sharesdk.framework;

import android.content.Context;

public abstract class Platform {
	public static final int ACTION_USER_INFOR = 8;
	private final Context context;
	private final String name;
	private PlatformActionListener listener;

	protected Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Context getContext() {
		return context;
	}

	public boolean isValid() {
		return false;
	}

	public PlatformDb getDb() {
		return new PlatformDb();
	}

	public void setPlatformActionListener(PlatformActionListener l) {
		listener = l;
	}

	/**
	 * The flag is ignored here, whereas in ShareSDK passing true turns off client single sign-on
	 * for the platform's authorization.
	 */
	public void SSOSetting(boolean disabled) {
	}

	public void showUser(String account) {
		if (listener != null)
			listener.onError(this, ACTION_USER_INFOR, new Throwable(name + "授权服务不可用"));
	}

	public static class ShareParams {
		private String title, text, url, imageUrl;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}
}
