/*
 * Shows a web page whose address arrives in the intent extra named link, inside a scaled layout
 * with a back view that closes the screen. init configures the web view, reports loading progress
 * to the activity and keeps the links the page navigates to inside the same view.
 */
package com.cytatec.weizhuan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;

public class HuodongwebActivity extends Activity {
    @Bind(R.id.web_huodong)
    WebView web_huodong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_huodongweb);
        ButterKnife.bind(this);

        AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.huodong_layout));
        String url = getIntent().getStringExtra("link");

        init(url);
    }

    @OnClick(R.id.imb_huodong_back)
    void huodongOnclick(){
        finish();
    }

    private void init(String url){
        WebSettings webSettings = web_huodong.getSettings();
        webSettings.setDomStorageEnabled(true);// 设置支持DOM存储
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);// 设置在WebView内容中的图像加载
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webSettings.setNeedInitialFocus(true);// 当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true);// 设置是否支持内置缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);// 启用或禁用应用缓存该方法接受一个布尔值以启用或禁用WebView内的应用缓存API，这个API默认是禁用的，注意必须为每个应用缓存指定一个有效的路径使用setAppCachePath(String path)或应用缓存API将不可用
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 设置WebView使用的文字大小
        // File access from the page, and from file URLs to other origins, is turned off, while
        // JavaScript and DOM storage stay on.
        web_huodong.getSettings().setAllowFileAccess(false);// 禁止WebView访问文件系统
        web_huodong.getSettings().setAllowFileAccessFromFileURLs(false);
        web_huodong.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web_huodong.getSettings().setPluginState(WebSettings.PluginState.ON);// 它基本上是用于Flash
        // The layout background shows through the page.
        web_huodong.setBackgroundColor(Color.TRANSPARENT);
        web_huodong.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports 0 to 100 while Activity.setProgress expects 0 to 10000,
                // so 45 percent becomes 4500 and 100 fills the bar.
                HuodongwebActivity.this.setProgress(progress * 100);
            }
        });
        web_huodong.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Loading the link in this view and returning true keeps navigation inside the
                // screen instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Runs after all settings and clients are installed, so the first page already uses them.
        web_huodong.loadUrl(url);
    }
}
