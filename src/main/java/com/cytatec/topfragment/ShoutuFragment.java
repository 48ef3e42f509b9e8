/*
 * Invite tab page. It loads the user's invite page into a WebView and wires four buttons to
 * ShareSDK one-key sharing for WeChat Moments, QQ, QZone and WeChat. The page URL and the user id
 * both come from the "app.cfg" preferences, which are opened in onCreateView. Clicks call share,
 * which reads sp, so onCreateView must have run first.
 */
package com.cytatec.topfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.ab.fragment.AbFragment;
import com.ab.util.AbViewUtil;
import com.cytatec.util.DataUrl;
import com.cytatec.weizhuan.R;

/**
 * Invite page: the user's invite page in share_web and four buttons that share the invite link.
 */
public class ShoutuFragment extends AbFragment implements View.OnClickListener {
	SharedPreferences sp;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shoutu_fragment, null);
		AbViewUtil.scaleContentView((RelativeLayout) view.findViewById(R.id.shoutu_fag_layout));
		// Must be set here, before any button can be clicked, because share reads uc_id from it.
		sp = getActivity().getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
		WebView share_web = (WebView) view.findViewById(R.id.share_web);
		share_web.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		share_web.setWebViewClient(new WebViewClient());
		String url = sp.getString("shoutu_url", "");
		// An empty or absent "shoutu_url" preference falls back to DataUrl.share_url.
		share_web.loadUrl(url.length() == 0 ? DataUrl.share_url : url);
		view.findViewById(R.id.imb_friend).setOnClickListener(this);
		view.findViewById(R.id.imb_qq).setOnClickListener(this);
		view.findViewById(R.id.imb_qqzone).setOnClickListener(this);
		view.findViewById(R.id.imb_wechat).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imb_friend:
			// The Moments platform is passed by its literal name, while the other three use the
			// platform classes' NAME constants.
			share("WechatMoments");
			break;
		case R.id.imb_qq:
			share(QQ.NAME);
			break;
		case R.id.imb_qqzone:
			share(QZone.NAME);
			break;
		case R.id.imb_wechat:
			share(Wechat.NAME);
			break;
		}
	}

	/**
	 * Shares the invite link straight to one platform; uc_id must be a decimal int, as in MoneyFragment.
	 */
	private void share(String platform) {
		// Parsing normalises the stored id; for example, "0042" becomes 42, giving share_reg_url +
		// "u=42". An empty or absent preference throws NumberFormatException before anything is
		// shared.
		int uid = Integer.parseInt(sp.getString("uc_id", ""));
		String url = DataUrl.share_reg_url + "u=" + uid;
		// The SDK is initialised on every share, before the OnekeyShare is built.
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("我在使用风传APP，动动手指就能赚钱哦！快来和我一起玩吧");
		oks.setText("风传APP是一款资讯阅读分享类软件，通过分享就可获得佣金哦，新用户注册还会额外赠送2元佣金。打开手机一起玩吧，惊喜多多哦");
		oks.setUrl(url);
		oks.setTitleUrl(url);
		oks.setImageUrl("http://api.share-app.example/Statics/Api/images/pic_logo.png");
		oks.setPlatform(platform);
		oks.show(getActivity());
	}
}
