/*
 * Builds the main screen as a sliding tab bar of sixteen content categories, each page a
 * TuijianFragment told its category through the "xinwendaohang" argument. onCreateView creates the
 * fragments and a parallel list of tab titles in matching order, styles the tabs, hands both lists
 * to AbSlidingTabView, then sets tab padding from the screen size. onResume and onPause report the
 * screen to Umeng analytics under one page name.
 */
package com.cytatec.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ab.fragment.AbFragment;
import com.ab.view.sliding.AbSlidingTabView;
import com.cytatec.topfragment.TuijianFragment;
import com.cytatec.weizhuan.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 滑动的fragment
 */
public class MainFragment extends AbFragment {

	// 滑动的tabview对象
	private AbSlidingTabView mAbSlidingTabView = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// A new tab view is built each time onCreateView runs and replaces the previous reference.
		mAbSlidingTabView = new AbSlidingTabView(this);
		// A limit of 16 covers all sixteen pages: a ViewPager keeps that many pages alive on each
		// side of the current one, so no category page is destroyed and reloaded when the user
		// swipes far away.
		mAbSlidingTabView.getViewPager().setOffscreenPageLimit(16);

		// Each category repeats the same three steps: new fragment, new Bundle holding the label,
		// and setArguments before the fragment is attached.
		TuijianFragment tuijianFragment = new TuijianFragment();
		Bundle bundletuijian = new Bundle();
		// Each TuijianFragment learns its category only through the "xinwendaohang" argument, which
		// it requires.
		bundletuijian.putString("xinwendaohang", "推荐");
		tuijianFragment.setArguments(bundletuijian);
		
		TuijianFragment duanziFragment = new TuijianFragment();
		Bundle bundleduanzi = new Bundle();
		bundleduanzi.putString("xinwendaohang", "段子");
		duanziFragment.setArguments(bundleduanzi);
		
		TuijianFragment gaoxiaoFragment = new TuijianFragment();
		Bundle bundlegaoxiao= new Bundle();
		bundlegaoxiao.putString("xinwendaohang", "搞笑");
		gaoxiaoFragment.setArguments(bundlegaoxiao);
		
		TuijianFragment lieqiFragment= new TuijianFragment();
		Bundle bundlelieqi= new Bundle();
		bundlelieqi.putString("xinwendaohang", "猎奇");
		lieqiFragment.setArguments(bundlelieqi);
		
		TuijianFragment shenghuoFragment = new TuijianFragment();
		Bundle bundleshenghuo= new Bundle();
		bundleshenghuo.putString("xinwendaohang", "生活");
		shenghuoFragment.setArguments(bundleshenghuo);
		
		TuijianFragment meinvFragment= new TuijianFragment();
		Bundle bundlemeinv= new Bundle();
		bundlemeinv.putString("xinwendaohang", "美女");
		meinvFragment.setArguments(bundlemeinv);
		
		TuijianFragment lizhiFragment = new TuijianFragment();
		Bundle bundlelizhi= new Bundle();
		bundlelizhi.putString("xinwendaohang", "励志");
		lizhiFragment.setArguments(bundlelizhi);
		
		TuijianFragment yangshengFragment = new TuijianFragment();
		Bundle bundleyangsheng = new Bundle();
		bundleyangsheng.putString("xinwendaohang", "养生");
		yangshengFragment.setArguments(bundleyangsheng);
		
		TuijianFragment meishiFragment = new TuijianFragment();
		Bundle bundlemeishi = new Bundle();
		bundlemeishi.putString("xinwendaohang", "美食");
		meishiFragment.setArguments(bundlemeishi);
		
		TuijianFragment lvxingFragment = new TuijianFragment();
		Bundle bundlelvxing = new Bundle();
		bundlelvxing.putString("xinwendaohang", "旅游");
		lvxingFragment.setArguments(bundlelvxing);
		
		TuijianFragment caijingFragment = new TuijianFragment();
		Bundle bundlecaijing = new Bundle();
		bundlecaijing.putString("xinwendaohang", "财经");
		caijingFragment.setArguments(bundlecaijing);

		
		TuijianFragment qingganFragment = new TuijianFragment();
		Bundle bundleqinggan= new Bundle();
		bundleqinggan.putString("xinwendaohang", "情感");
		qingganFragment.setArguments(bundleqinggan);
		
		TuijianFragment zhichangFragment= new TuijianFragment();
		Bundle bundlezhichang= new Bundle();
		bundlezhichang.putString("xinwendaohang", "职场");
		zhichangFragment.setArguments(bundlezhichang);
		
		TuijianFragment yuerFragment = new TuijianFragment();
		Bundle bundleyuer= new Bundle();
		bundleyuer.putString("xinwendaohang", "育儿");
		yuerFragment.setArguments(bundleyuer);
		
		TuijianFragment xingzuoFragment = new TuijianFragment();
		Bundle bundlexingzuo= new Bundle();
		bundlexingzuo.putString("xinwendaohang", "星座");
		xingzuoFragment.setArguments(bundlexingzuo);
		
		TuijianFragment newsFragment = new TuijianFragment();
		Bundle bundlenews= new Bundle();
		bundlenews.putString("xinwendaohang", "新闻");
		newsFragment.setArguments(bundlenews);
		
		// Order here is the tab order and must stay aligned with tabTexts: the fragment at index 3
		// is the "猎奇" page, so its title must also be at index 3.
		List<Fragment> mFragments = new ArrayList<Fragment>();
		mFragments.add(tuijianFragment);
		mFragments.add(duanziFragment);
		mFragments.add(gaoxiaoFragment);
		mFragments.add(lieqiFragment);
		mFragments.add(shenghuoFragment);
		mFragments.add(meinvFragment);
		mFragments.add(lizhiFragment);
		mFragments.add(yangshengFragment);
		mFragments.add(meishiFragment);
		mFragments.add(lvxingFragment);
		mFragments.add(caijingFragment);
		mFragments.add(qingganFragment);
		mFragments.add(zhichangFragment);
		mFragments.add(yuerFragment);
		mFragments.add(xingzuoFragment);
		mFragments.add(newsFragment);
		
		

		// Titles repeat the labels passed as arguments; adding a category means adding it to both
		// lists at the same position and raising the offscreen limit.
		List<String> tabTexts = new ArrayList<String>();
		tabTexts.add("推荐");
		tabTexts.add("段子");
		tabTexts.add("搞笑");
		tabTexts.add("猎奇");
		tabTexts.add("生活");
		tabTexts.add("美女");
		tabTexts.add("励志");
		tabTexts.add("养生");
		tabTexts.add("美食");
		tabTexts.add("旅游");
		tabTexts.add("财经");
		tabTexts.add("情感");
		tabTexts.add("职场");
		tabTexts.add("育儿");
		tabTexts.add("星座");
		tabTexts.add("新闻");
		
		// Colours are ARGB ints; the leading ff makes both the normal grey and the selected colour
		// fully opaque.
		mAbSlidingTabView.setTabTextColor(0xff666666);
		mAbSlidingTabView.setTabSelectColor(0xffdbbf80);
		mAbSlidingTabView.setTabBackgroundResource(R.drawable.tab_bg);
		mAbSlidingTabView.setTabLayoutBackgroundResource(R.drawable.toptabbar);

		mAbSlidingTabView.addItemViews(tabTexts,mFragments);
		// The padding scales with the screen, so tabs keep their proportions on any device.
		WindowManager wm=(WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
		int height=wm.getDefaultDisplay().getHeight();
		int width=wm.getDefaultDisplay().getWidth();
		//tab键对应的控件的四个边的padding
		mAbSlidingTabView.setTabPadding(width/25, height/60, width/25, height/60);

		// The tab view becomes the fragment's whole layout; inflater and container are not used.
		return mAbSlidingTabView;
	}
	
	
	/**
	 * Only forwards the host fragment to AbSlidingTabView's constructor and adds no behaviour of
	 * its own.
	 */
	public class TopChildFragView extends AbSlidingTabView {
		public TopChildFragView(Fragment fragment) {
			super(fragment);
		}
	}
	
	
		   @Override
			 
			    public void onResume() {
			        // Manual page tracking pairs with openActivityDurationTrack(false) in
			        // MyApplication; the name must match the one passed to onPageEnd so Umeng can
			        // pair start and end.
			        MobclickAgent.onPageStart("热文"); //统计页面
			        super.onResume();
			    }
			 
			    @Override
			    public void onPause() {
			        MobclickAgent.onPageEnd("热文"); 
			        super.onPause();
			    }

}
