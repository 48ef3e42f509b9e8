/*
 * Shows one article, with its title, in a WebView. Launches with "ispush" fetch the article by
 * "id" through DataService.findOneInfo and show it once the reply parses. All other launches take
 * "title" and "link" straight from the intent extras. initWeb configures the WebView before any
 * load.
 */
package com.cytatec.weizhuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;
import com.cytatec.service.DataService;

import info.NewsInfo;

import org.kymjs.kjframe.http.HttpCallBack;

/**
 * Shows one article: its title and page. A pushed message ("ispush") is fetched by its "id"
 * first; otherwise the "title" and "link" extras are shown.
 */
public class WebViewActivity extends AbActivity {
	TextView txt_web_title;
	WebView webview;
	DataService data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_web_view);
		AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.layout_view));
		txt_web_title = (TextView) findViewById(R.id.txt_web_title);
		webview = (WebView) findViewById(R.id.artcontext_webview);
		findViewById(R.id.xinwen_xi_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Settings and clients must be in place before show calls loadUrl, or the first page would
		// load without JavaScript or the in-view link handling.
		initWeb();
		Intent it = getIntent();
		if (it.getBooleanExtra("ispush", false)) {
			data = new DataService();
			// The request is asynchronous, and the page stays blank until the reply arrives. If
			// the reply does not parse to a NewsInfo, it stays blank.
			data.findOneInfo(it.getStringExtra("id"), new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					NewsInfo news = data.procGetNewsInfo(t);
					if (news != null) {
						show(news.getTitle(), news.getLink());
					}
					super.onSuccess(t);
				}
			});
		} else {
			// Absent extras pass null for both the title and the link.
			show(it.getStringExtra("title"), it.getStringExtra("link"));
		}
	}

	private void show(String title, String link) {
		txt_web_title.setText(title);
		webview.loadUrl(link);
	}

	private void initWeb() {
		WebSettings webSettings = webview.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setSupportZoom(true);
		// Together with the wide viewport, this fits wide pages to the screen width at first load.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		// Pages shown here cannot read local files through file URLs.
		webSettings.setAllowFileAccess(false);
		webview.setWebChromeClient(new WebChromeClient());
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded in this same WebView; returning true tells it the
				// navigation has already been handled.
				view.loadUrl(url);
				return true;
			}
		});
	}
}
