/*
 * Covers start-up and the news tabs under Robolectric with the in-process server: the welcome
 * pages leading to MainActivity, one TuijianFragment per category inside MainFragment, the
 * first-run prompt, paging by pull gestures, opening and sharing an article, an article fetched by
 * id from a push, and the read record built from the cached list. Rows come from each list's
 * XinWenBaseAdapter, and a tab counts as loaded once every row's title starts with the tab's
 * category. Pulls are faked with touch events, and every wait goes through Harness.waitFor because
 * answers arrive on worker threads.
 */
package com.cytatec.weizhuan;

import static com.cytatec.weizhuan.Harness.click;
import static com.cytatec.weizhuan.Harness.texts;
import static com.cytatec.weizhuan.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.sliding.AbSlidingTabView;
import com.cytatec.adapter.XinWenBaseAdapter;
import com.cytatec.fragment.MainFragment;
import com.cytatec.topfragment.TuijianFragment;

import info.NewsInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, the news tabs, reading and sharing an article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	@Before
	public void setUp() {
		Harness.start();
	}

	@Test
	public void welcomePagesLeadToTheMainTabs() {
		Harness.prefs().edit().putBoolean("isFirst", false).commit();
		WeclomeActivity welcome = Robolectric.buildActivity(WeclomeActivity.class).setup().get();
		click(welcome.findViewById(R.id.btn_login));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Welcome2Activity.class.getName(), next.getComponent().getClassName());
		// The first welcome page finishes itself once it has started Welcome2Activity.
		assertTrue(welcome.isFinishing());

		Welcome2Activity welcome2 = Robolectric.buildActivity(Welcome2Activity.class, next).setup().get();
		// Advancing the clock 3 seconds passes Welcome2Activity's 1.5-second delay, so its posted
		// task has already started MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent main = shadowOf(welcome2).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertTrue(texts(activity.findViewById(R.id.tabView)).containsAll(List.of("热文", "财富", "我的")));
		AbSlidingTabView tabs = (AbSlidingTabView) activity.findViewById(R.id.tabView);
		click(Harness.find(tabs, "我的"));
		// 我的 is the third page, at index 2.
		assertEquals(2, tabs.getViewPager().getCurrentItem());
	}

	/**
	 * Gathers the child fragments of each MainFragment and casts every one to TuijianFragment; a
	 * child of another type would throw ClassCastException.
	 */
	private static List<TuijianFragment> newsTabs(MainActivity activity) {
		List<TuijianFragment> tabs = new ArrayList<>();
		for (Fragment f : activity.getFragmentManager().getFragments())
			if (f instanceof MainFragment)
				for (Fragment c : f.getChildFragmentManager().getFragments()) tabs.add((TuijianFragment) c);
		return tabs;
	}

	private static ListView list(Fragment f) {
		return (ListView) f.getView().findViewById(R.id.lv_showmain);
	}

	private static List<NewsInfo> rows(Fragment f) {
		XinWenBaseAdapter a = (XinWenBaseAdapter) list(f).getAdapter();
		// A list with no adapter yet counts as no rows, so a wait can poll before the first answer
		// arrives.
		return a == null ? new ArrayList<NewsInfo>() : a.getToutiao_list();
	}

	/**
	 * True only when there are rows and every title starts with the category, so an empty list
	 * never ends a wait before data has arrived.
	 */
	private static boolean allOf(Fragment f, String category) {
		List<NewsInfo> r = rows(f);
		for (NewsInfo n : r) if (!n.getTitle().startsWith(category)) return false;
		return r.size() > 0;
	}

	/** A touch drag on the pull view, as a finger would do it. */
	static void pull(View v, float fromY, float toY) {
		// Sends down, two moves and up, 50 ms apart at x 100; in these tests 600 to 200 drags up
		// to load the next page and 200 to 700 drags down to refresh.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void eachTabShowsItsOwnCategoryAndTheFirstRunPrompt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final List<TuijianFragment> tabs = newsTabs(activity);
		// Sixteen tabs, each named by its "xinwendaohang" argument, with every name different.
		assertEquals(16, tabs.size());
		Set<String> titles = new HashSet<>();
		for (TuijianFragment f : tabs) titles.add(f.getArguments().getString("xinwendaohang"));
		assertEquals(Set.of("推荐", "段子", "搞笑", "猎奇", "生活", "美女", "励志", "养生", "美食", "旅游", "财经", "情感", "职场",
				"育儿", "星座", "新闻"), titles);
		waitFor(() -> {
			for (TuijianFragment f : tabs) if (!allOf(f, f.getArguments().getString("xinwendaohang"))) return false;
			return true;
		});

		// The first-run prompt is the latest dialog; its OK button starts RegisterActivity and
		// turns isFirst off.
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertNotNull(prompt.findViewById(R.id.btn_dialog_ok));
		click(prompt.findViewById(R.id.btn_dialog_ok));
		assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(!Harness.prefs().getBoolean("isFirst", true));
	}

	@Test
	public void leavingBeforeTheFirstListArrivesKeepsThePromptForLater() {
		// the server answers one request at a time: holding it keeps every answer until the screen is gone
		synchronized (Harness.server) {
			Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		}
		// After the lock is released, the held answer is still cached under "json" even though the
		// screen is gone, while isFirst stays true so the prompt can show later.
		waitFor(() -> Harness.prefs().getString("json", "").length() > 0);
		assertTrue(Harness.prefs().getBoolean("isFirst", true));
	}

	@Test
	public void pullUpAppendsTheNextPageAndPullDownRestartsAtPageOne() {
		Harness.prefs().edit().putBoolean("isFirst", false).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final TuijianFragment tab = newsTabs(activity).get(0);
		// The first page holds 5 rows; a pull up appends 2 more for 7, and a pull down reloads
		// page one back to 5.
		waitFor(() -> allOf(tab, "推荐") && rows(tab).size() == 5);
		AbPullToRefreshView pullView = (AbPullToRefreshView) tab.getView().findViewById(R.id.refreshView);

		pull(pullView, 600, 200);
		waitFor(() -> rows(tab).size() == 7);
		pull(pullView, 200, 700);
		waitFor(() -> rows(tab).size() == 5);
		// requests that fail finish their header and footer, and the page that failed is asked for again
		Harness.offline(() -> {
			pull(pullView, 200, 700);
			waitFor(() -> pullView.getHeaderView().getVisibility() == View.GONE);
			pull(pullView, 600, 200);
			waitFor(() -> pullView.getFooterView().getVisibility() == View.GONE);
		});
		// The failed requests leave the list unchanged at 5 rows.
		assertEquals(5, rows(tab).size());
		pull(pullView, 600, 200);
		// The wait accepts 7 or more so that a doubled append still ends it; 7 rows with 7
		// distinct ids then show the failed page was added once.
		waitFor(() -> rows(tab).size() >= 7);
		Set<String> ids = new HashSet<>();
		for (NewsInfo n : rows(tab)) ids.add(n.getId());
		assertEquals(7, rows(tab).size());
		assertEquals(7, ids.size());
	}

	@Test
	public void aRowOpensItsArticleAndItsShareIconSharesIt() {
		Harness.prefs().edit().putBoolean("isFirst", false).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final TuijianFragment tab = newsTabs(activity).get(0);
		waitFor(() -> allOf(tab, "推荐"));
		NewsInfo first = rows(tab).get(0);

		ListView lv = list(tab);
		lv.performItemClick(null, 0, 0);
		Intent read = shadowOf(activity).getNextStartedActivity();
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, read).setup().get();
		assertEquals(first.getTitle(), ((TextView) web.findViewById(R.id.txt_web_title)).getText().toString());
		assertEquals(first.getLink(), shadowOf((WebView) web.findViewById(R.id.artcontext_webview)).getLastLoadedUrl());

		// Measuring and laying out the list at 720 by 1280 creates its row views, so a real row
		// can be reached and clicked.
		lv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 720, 1280);
		final View row = lv.getChildAt(0);
		// Waits for the row's thumbnail to load before tapping its share icon.
		waitFor(() -> ((ImageView) row.findViewById(R.id.toutiaop_imgsrc)).getDrawable() != null);
		click(row.findViewById(R.id.tj_img));
		ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		List<CharSequence> items = List.of(chooser.getItems());
		// The share chooser offers 微信 but neither QQ entry; choosing item 0 shows a toast holding
		// the title and link.
		assertTrue(items.contains("微信") && !items.contains("QQ") && !items.contains("QQ空间"));
		chooser.clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains(first.getTitle() + " " + first.getLink()));
	}

	@Test
	public void aNewsMessageFetchesItsArticleById() {
		// A push message supplies only the id and ispush, with no link or title, so the screen has
		// to fetch both by id.
		Intent it = new Intent().putExtra("id", "171").putExtra("ispush", true);
		it.setClassName("com.cytatec.weizhuan", WebViewActivity.class.getName());
		final WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, it).setup().get();
		final WebView view = (WebView) web.findViewById(R.id.artcontext_webview);
		waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
		// The article's address is built from the server base and the id: article/171.html.
		assertEquals(Harness.base + "article/171.html", shadowOf(view).getLastLoadedUrl());
		assertTrue(((TextView) web.findViewById(R.id.txt_web_title)).getText().toString().startsWith("新闻"));
	}

	@Test
	public void readRecordShowsTheLastCachedList() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first list answer is cached as JSON in preferences; the read record must show as
		// many rows as procGethotart parses from that cache.
		waitFor(() -> Harness.prefs().getString("json", "").length() > 0);
		activity.finish();
		Read_record_Activity record = Robolectric.buildActivity(Read_record_Activity.class).setup().get();
		assertEquals(new com.cytatec.service.DataService().procGethotart(Harness.prefs().getString("json", "")).size(),
				((ListView) record.findViewById(R.id.lv_read)).getAdapter().getCount());
	}
}
