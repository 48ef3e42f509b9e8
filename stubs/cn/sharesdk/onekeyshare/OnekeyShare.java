// Stand-in for ShareSDK's OnekeyShare: a plain stand-in (the share service is not rebuilt, nothing is really shared).
// show() opens a plain chooser of the platforms not hidden; a pick runs the customize callback
// and toasts what would have been shared.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {
	private static final String[] NAMES = {"Wechat", "WechatMoments", "QQ", "QZone"};
	private static final String[] LABELS = {"微信", "微信朋友圈", "QQ", "QQ空间"};
	private String title, text, url, imageUrl, platform;
	private final Set<String> hidden = new HashSet<String>();
	private ShareContentCustomizeCallback callback;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The title link is dropped in this stub, while ShareSDK sends it with QQ and QZone shares.
	 */
	public void setTitleUrl(String titleUrl) {
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setVenueName(String name) {
	}

	public void setVenueDescription(String description) {
	}

	public void addHiddenPlatform(String name) {
		hidden.add(name);
	}

	public void disableSSOWhenAuthorize() {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.callback = callback;
	}

	public void setPlatform(String name) {
		platform = name;
	}

	public void show(final Context ctx) {
		if (platform != null) {
			share(ctx, platform);
			return;
		}
		final List<String> names = new ArrayList<String>();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < NAMES.length; i++) {
			if (!hidden.contains(NAMES[i])) {
				names.add(NAMES[i]);
				labels.add(LABELS[i]);
			}
		}
		new AlertDialog.Builder(ctx).setTitle("分享")
				.setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						share(ctx, names.get(which));
					}
				}).show();
	}

	private void share(Context ctx, String name) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(title);
		sp.setText(text);
		sp.setUrl(url);
		sp.setImageUrl(imageUrl);
		// The callback gets a bare Platform that carries only the name, not the Wechat, QQ or
		// QZone instance that ShareSDK passes, so type checks on it fail while getName() still
		// matches.
		if (callback != null) callback.onShare(new Platform(ctx, name) {}, sp);
		String label = name;
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equals(name)) label = LABELS[i];
		Toast.makeText(ctx, "已分享到" + label + "：" + sp.getTitle() + " " + sp.getUrl(), Toast.LENGTH_SHORT).show();
	}
}
