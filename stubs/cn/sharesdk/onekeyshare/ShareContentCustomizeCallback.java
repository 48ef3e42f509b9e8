// Stand-in for ShareSDK's ShareContentCustomizeCallback: a plain stand-in (the share service is not rebuilt).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
