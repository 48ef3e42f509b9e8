/*
 * Hosts the three tab pages in an AbSlidingTabView. MainFragment, MoneyFragment and MyFragment are
 * paired by index with their labels, and the activity reports resume and pause to Umeng analytics.
 */
package com.cytatec.weizhuan;

import android.app.Fragment;
import android.os.Bundle;

import com.ab.activity.AbActivity;
import com.ab.view.sliding.AbSlidingTabView;
import com.cytatec.fragment.MainFragment;
import com.cytatec.fragment.MoneyFragment;
import com.cytatec.fragment.MyFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with the three tabs 热文, 财富 and 我的.
 */
public class MainActivity extends AbActivity {
	private AbSlidingTabView tabView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_main);
		tabView = (AbSlidingTabView) findViewById(R.id.tabView);
		// Keeps all three pages alive.
		tabView.getViewPager().setOffscreenPageLimit(2);
		List<Fragment> mFragments = new ArrayList<Fragment>();
		mFragments.add(new MainFragment());
		mFragments.add(new MoneyFragment());
		mFragments.add(new MyFragment());
		List<String> tabTexts = new ArrayList<String>();
		tabTexts.add("热文");
		tabTexts.add("财富");
		tabTexts.add("我的");
		// The colours are ARGB ints with alpha ff, so they are fully opaque.
		tabView.setTabTextColor(0xff666666);
		tabView.setTabSelectColor(0xffdbbf80);
		tabView.setTabBackgroundResource(R.drawable.tab_bg);
		tabView.setTabLayoutBackgroundResource(R.drawable.bottom_bg);
		// Fragments and labels are matched by position, so both lists must have the same length
		// and order.
		tabView.addItemViews(tabTexts, mFragments);
		tabView.setTabPadding(10, 8, 10, 8);
	}

	@Override
	protected void onResume() {
		// The onResume and onPause calls bracket each visible period of this activity for Umeng's
		// session tracking, so they must stay paired.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
