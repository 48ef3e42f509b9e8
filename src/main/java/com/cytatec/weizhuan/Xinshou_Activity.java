/*
 * Shows a guide page from DataUrl.xinshou_url in a WebView. onCreate binds the views, scales the
 * layout and calls init. init starts loading the URL and enables WebView options such as
 * JavaScript, DOM storage, zoom and wide viewport. It also installs a chrome client that reports
 * load progress, a client that keeps link navigation inside this WebView, and a key listener that
 * steps back through page history. The on-screen back button closes the activity.
 */
package com.cytatec.weizhuan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.cytatec.util.DataUrl;

public class Xinshou_Activity extends Activity {
	@Bind(R.id.web_xinshou)
	WebView xinshou_web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinshou_);
		ButterKnife.bind(this);
		AbViewUtil.scaleContentView((RelativeLayout)findViewById(R.id.xinshou_layout));
		String url = DataUrl.xinshou_url;
		init(url);
	}

	 @OnClick(R.id.imb_xinshou_back)
     void backOnclick(){
		finish();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init(String url) {
		xinshou_web.loadUrl(url);
		WebSettings settings = xinshou_web.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setBlockNetworkImage(false);
		settings.setSupportZoom(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setNeedInitialFocus(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setAppCacheEnabled(true);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		xinshou_web.getSettings().setAllowFileAccess(true);
		xinshou_web.getSettings().setPluginState(WebSettings.PluginState.ON);
		// The layout's background shows through the page.
		xinshou_web.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		xinshou_web.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// WebView reports progress from 0 to 100 while Activity.setProgress expects 0 to
				// 10000, so a progress of 45 becomes 4500.
				Xinshou_Activity.this.setProgress(progress * 100);
			}
		});

		xinshou_web.setWebViewClient(new WebViewClient() {
			// 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
			// 则覆盖WebView的加载，否则WebView照常加载。它也提供了很方便的机会让我们可以在网页加载之前处理一些附加操作
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL here keeps every followed link inside this
				// WebView instead of handing it to another app.
				view.loadUrl(url);// 在当前的webview中跳转到新的url
				return true; // 为true表示不想等待系统进一步处理。
			}
		});
		// A back press moves to the previous page while canGoBack is true; once history runs out
		// the listener returns false and the activity handles the key itself.
		xinshou_web.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down event is acted on, so a single press steps back only one page.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							|| keyCode == R.id.imb_xinshou_back) {
						if (xinshou_web.canGoBack()) {
							xinshou_web.goBack();
							return true;
						}
					}
				}
				return false;
			}
		});

	}

}
