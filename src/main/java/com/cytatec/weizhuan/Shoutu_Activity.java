/*
 * Invitation screen. onCreate scales the layout, binds the back and help clicks, and fills an
 * AbSlidingTabView with one ShoutuFragment page under one tab title. The fragment receives a
 * "shoutu" string argument before it is added. The help button builds a MyDialog with a title, a
 * message and a confirm button that dismisses it.
 */
package com.cytatec.weizhuan;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;
import com.ab.view.sliding.AbSlidingTabView;
import com.cytatec.topfragment.ShoutuFragment;
import com.cytatec.util.MyDialog;

import java.util.ArrayList;
import java.util.List;

public class Shoutu_Activity extends AbActivity {
	private AbSlidingTabView mAbSlidingTabView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_shoutu_);
		AbViewUtil.scaleContentView((RelativeLayout) this
				.findViewById(R.id.Mainshoutu_layout));
		ButterKnife.bind(this);
		mAbSlidingTabView = (AbSlidingTabView) findViewById(R.id.mAbSlidingTabView);
		// Keeps up to two pages on either side of the current one alive instead of recreating them
		// while swiping.
		mAbSlidingTabView.getViewPager().setOffscreenPageLimit(2);
		ShoutuFragment page1 = new ShoutuFragment();
		Bundle mingxi = new Bundle();
		mingxi.putString("shoutu", "\u660e\u7ec6");
		page1.setArguments(mingxi);
		List<Fragment> mFragments = new ArrayList<Fragment>();
		mFragments.add(page1);
		List<String> tabTexts = new ArrayList<String>();
		tabTexts.add("\u4e8c\u7ef4\u7801\u9080\u8bf7");
		mAbSlidingTabView.setTabTextColor(0xff404040);
		mAbSlidingTabView.setTabSelectColor(0xFFDBBF80);
		mAbSlidingTabView.setTabBackgroundResource(R.drawable.shoutu_tab);
		mAbSlidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
		// The titles and fragments are passed in matching order: here one title for the one
		// fragment.
		mAbSlidingTabView.addItemViews(tabTexts, mFragments);
		mAbSlidingTabView.setTabPadding(10, 8, 10, 8);
	}

	@OnClick(R.id.imb_shoutu_back)
	void backOnclick() {
		this.finish();
	}

	@OnClick(R.id.imb_help)
	void helpOnclick() {
		final MyDialog ad = new MyDialog(this);
		ad.setTitle("\u9080\u8bf7\u89c4\u5219");
		ad.setMessage("\u9080\u8bf7\u6210\u529f\u6ce8\u518c\u6fc0\u6d3b\uff0c\u4e00\u6b21\u6027\u83b7\u5f97\u00a50.5\u5956\u52b1\uff0c\u5e76\u989d\u5916\u83b7\u5f97\u5f92\u5f1f15%-20%\u7684\u6c38\u4e45\u5206\u6210");
		// ad is final so the anonymous listener can capture it and close the dialog itself.
		ad.setPositiveButton("\u597d\u7684", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.dismiss();
			}
		});
	}
}
