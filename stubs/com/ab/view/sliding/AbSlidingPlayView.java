// Stand-in for andbase's AbSlidingPlayView: a small working replacement written from this app's calls.
// A support-v4 ViewPager of the views given to addView(View), with a row of navigation dots.
package com.ab.view.sliding;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages change only when swiped: nothing here turns them on a timer, as andbase's view does once
 * its play is started.
 */
public class AbSlidingPlayView extends FrameLayout {
	private final List<View> pages = new ArrayList<View>();
	private final ViewPager pager;
	private final LinearLayout nav;
	private final PagerAdapter adapter;
	private int navSelected, navNormal, navWidth = LayoutParams.WRAP_CONTENT, navHeight = LayoutParams.WRAP_CONTENT;

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		adapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View v = pages.get(position);
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		};
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateNav();
			}
		});
		super.addView(pager, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		nav = new LinearLayout(context);
		nav.setGravity(Gravity.CENTER_HORIZONTAL);
		nav.setPadding(0, 0, 0, 20);
		super.addView(nav, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	// Adds a page (not a child of this layout).
	@Override
	public void addView(View page) {
		pages.add(page);
		adapter.notifyDataSetChanged();
		buildNav();
	}

	public void setNavPageResources(int selected, int normal) {
		navSelected = selected;
		navNormal = normal;
		updateNav();
	}

	public void setNavImageWidth(int width) {
		navWidth = width;
		buildNav();
	}

	public void setNavImageHeight(int height) {
		navHeight = height;
		buildNav();
	}

	public void setNavHorizontalGravity(int gravity) {
		nav.setGravity(gravity);
	}

	private void buildNav() {
		nav.removeAllViews();
		for (int i = 0; i < pages.size(); i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(navWidth, navHeight);
			lp.setMargins(5, 0, 5, 0);
			nav.addView(new ImageView(getContext()), lp);
		}
		updateNav();
	}

	private void updateNav() {
		int current = pager.getCurrentItem();
		for (int i = 0; i < nav.getChildCount(); i++) {
			int res = i == current ? navSelected : navNormal;
			if (res != 0) ((ImageView) nav.getChildAt(i)).setImageResource(res);
		}
	}
}
