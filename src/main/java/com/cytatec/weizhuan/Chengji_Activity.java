/*
 * Shows the stored user's report page in a web view. onCreate reads the user id, builds the page
 * address from it and hands the address to init, which loads the page and configures the view.
 * Links open inside the same view, and the back key walks the page history before leaving the
 * screen.
 */
package com.cytatec.weizhuan;

import android.content.SharedPreferences;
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

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;

public class Chengji_Activity extends AbActivity {
	@Bind(R.id.web_chengji)
	WebView web_chengji;
	int uid = 0;
	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_chengji_);
		AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.chengji_layout));
		ButterKnife.bind(this);
		sp = this.getSharedPreferences("app.cfg", MODE_PRIVATE);
		uid = Integer.parseInt(sp.getString("uc_id", ""));
		// The base address comes from the weizhuan.chengji system property when it is set, else
		// from the built-in default, and the id is appended. With uid 42, the address ends in
		// "Api/html/chenjidan/uid/42".
		init(System.getProperty("weizhuan.chengji", "http://api.appserver.example/") + "Api/html/chenjidan/uid/" + uid);

	}

	@OnClick(R.id.imb_chengji_back)
	void imb_chengjiOnclick() {
		finish();
	}

	private void init(String url) {
		web_chengji.loadUrl(url);
		WebSettings webSettings = web_chengji.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setBuiltInZoomControls(true);// 到页面缩放控制按钮
		webSettings.setUseWideViewPort(true);// 适应浏览器
		webSettings.setAppCacheEnabled(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		web_chengji.getSettings().setAllowFileAccess(true);
		web_chengji.getSettings().setPluginState(WebSettings.PluginState.ON);
		// The layout background shows through the page.
		web_chengji.setBackgroundColor(Color.TRANSPARENT);
		// 设置背景颜色 透明
		web_chengji.setWebChromeClient(new WebChromeClient());
		web_chengji.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded in this same view, and returning true stops the system from
				// handing the link to another app.
				view.loadUrl(url);

				return true;
			}

			public void onProgressChanged(WebView view, int progress) {
				Chengji_Activity.this.setProgress(progress * 100);
			};

		});

		web_chengji.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on key down. If the page has history, going back consumes the key;
				// otherwise false lets the activity handle back and close.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == R.id.imb_xinshou_back) {
						if (web_chengji.canGoBack()) {
							web_chengji.goBack();
							return true;
						}
					}
				}
				return false;
			}
		});
	}

}
