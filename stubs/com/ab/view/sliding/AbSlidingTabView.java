// Stand-in for andbase's AbSlidingTabView: a small working replacement written from this app's calls.
// A scrollable row of tab TextViews over a support-v4 ViewPager whose pages are android.app.Fragments,
// added to the Activity's FragmentManager (built from a layout) or to a Fragment's child one.
package com.ab.view.sliding;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AbSlidingTabView extends LinearLayout {
	private FragmentManager fm;
	private HorizontalScrollView tabScroll;
	private LinearLayout tabLayout;
	private ViewPager pager;
	private final List<TextView> tabs = new ArrayList<TextView>();
	private final List<Fragment> pages = new ArrayList<Fragment>();
	private int textColor = Color.BLACK, selectColor = Color.BLACK, tabBackground;
	private int[] padding;

	public AbSlidingTabView(Fragment fragment) {
		super(fragment.getActivity());
		init(fragment.getChildFragmentManager());
	}

	public AbSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
		init(((Activity) context).getFragmentManager());
	}

	private void init(FragmentManager fm) {
		this.fm = fm;
		setOrientation(VERTICAL);
		tabScroll = new HorizontalScrollView(getContext());
		tabScroll.setHorizontalScrollBarEnabled(false);
		tabScroll.setFillViewport(true);
		tabLayout = new LinearLayout(getContext());
		tabScroll.addView(tabLayout, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		addView(tabScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pager = new ViewPager(getContext());
		pager.setId(View.generateViewId());
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
	}

	public ViewPager getViewPager() {
		return pager;
	}

	public void setTabTextColor(int color) {
		textColor = color;
		select(pager.getCurrentItem());
	}

	public void setTabSelectColor(int color) {
		selectColor = color;
		select(pager.getCurrentItem());
	}

	public void setTabBackgroundResource(int resid) {
		tabBackground = resid;
		select(pager.getCurrentItem());
	}

	public void setTabLayoutBackgroundResource(int resid) {
		tabScroll.setBackgroundResource(resid);
	}

	public void setTabPadding(int left, int top, int right, int bottom) {
		padding = new int[] { left, top, right, bottom };
		select(pager.getCurrentItem());
	}

	public void addItemViews(List<String> titles, List<Fragment> fragments) {
		pages.addAll(fragments);
		for (String title : titles) {
			final int index = tabs.size();
			TextView tab = new TextView(getContext());
			tab.setText(title);
			tab.setTextSize(16);
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index, false);
					select(index);
				}
			});
			tabs.add(tab);
			tabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
		}
		if (pager.getAdapter() == null) pager.setAdapter(new FragmentAdapter());
		else pager.getAdapter().notifyDataSetChanged();
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		for (int i = 0; i < tabs.size(); i++) {
			TextView tab = tabs.get(i);
			if (tabBackground != 0) tab.setBackgroundResource(tabBackground);
			if (padding != null) tab.setPadding(padding[0], padding[1], padding[2], padding[3]);
			tab.setTextColor(i == position ? selectColor : textColor);
			tab.setSelected(i == position);
		}
		if (position < tabs.size()) {
			View tab = tabs.get(position);
			tabScroll.smoothScrollTo(tab.getLeft() - (tabScroll.getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	// Pages are added when the pager needs them and removed when it drops them.
	private class FragmentAdapter extends PagerAdapter {
		private FragmentTransaction transaction;

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			if (transaction == null) transaction = fm.beginTransaction();
			Fragment f = pages.get(position);
			transaction.add(container.getId(), f);
			return f;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (transaction == null) transaction = fm.beginTransaction();
			transaction.remove((Fragment) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			if (transaction == null) return;
			transaction.commitAllowingStateLoss();
			transaction = null;
			try {
				fm.executePendingTransactions();
			} catch (IllegalStateException e) {
				// this manager is already running transactions: the commit runs after them
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return ((Fragment) object).getView() == view;
		}
	}
}
