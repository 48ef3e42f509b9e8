/*
 * Sets process-wide defaults at startup: a 720 by 1280 AbAppConfig UI size, Umeng analytics debug
 * mode without automatic activity timing, and JPush initialised with debug logging.
 */
package com.cytatec.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.ab.global.AbAppConfig;
import com.umeng.analytics.MobclickAgent;

public class MyApplication extends Application {

	public void onCreate(){
		
			AbAppConfig.UI_WIDTH = 720;
			AbAppConfig.UI_HEIGHT = 1280;
			//接口的调试模式
			MobclickAgent.setDebugMode(true);
			//是否允许获取时长
			MobclickAgent.openActivityDurationTrack(false);
			//极光推送的初始化
			JPushInterface.init(this);
			JPushInterface.setDebugMode(true);
			System.out.println("----------启动注册");
		
		super.onCreate();
	}
}
