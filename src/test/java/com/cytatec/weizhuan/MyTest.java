/*
 * Exercises the 我的 screens under Robolectric with the in-process server: feedback, the push
 * switch, the about page, update checks including an offered newer version, push messages stored
 * and opened by type, and the newbie guide. Push messages arrive as broadcasts of JPush's
 * received-message action. Feedback is confirmed through the server's console through
 * Harness.consoleHas. The shared server's latestVersion is raised in one test and put back in a
 * finally block, so later tests still see no update.
 */
package com.cytatec.weizhuan;

import static com.cytatec.weizhuan.Harness.click;
import static com.cytatec.weizhuan.Harness.texts;
import static com.cytatec.weizhuan.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cytatec.model.User;
import com.cytatec.util.DataUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 screens: feedback, settings, messages, guide and activity pages. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
	@Before
	public void setUp() {
		Harness.start();
	}

	@Test
	public void feedbackIsRefusedWhenEmptyAndStoredOtherwise() throws Exception {
		User user = Harness.login(0);
		Fankui_Activity f = Robolectric.buildActivity(Fankui_Activity.class).setup().get();
		click(f.findViewById(R.id.btn_fankui_send));
		// An empty text is refused with a toast before any request is sent.
		assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) f.findViewById(R.id.edit_fankui)).setText("希望多一些科技新闻");
		click(f.findViewById(R.id.btn_fankui_send));
		waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server prints each feedback with the sender's uc_id, so this console line proves it
		// arrived.
		assertTrue(Harness.consoleHas("Feedback from " + user.getUc_id() + ": 希望多一些科技新闻"));
	}

	@Test
	public void settingsSwitchPushOpenAboutAndCheckForUpdates() {
		// the switch opens in the saved state: one tap turns a stopped push back on
		Harness.prefs().edit().putBoolean("isRecive", false).commit();
		Shezhi_Activity s = Robolectric.buildActivity(Shezhi_Activity.class).setup().get();
		CheckBox push = (CheckBox) s.findViewById(R.id.radio_recive);
		assertFalse(push.isChecked());
		// Each tap flips both the saved isRecive flag and JPush's stopped state, and the checks
		// after each tap confirm they move together.
		click(push);
		assertTrue(Harness.prefs().getBoolean("isRecive", false));
		assertFalse(JPushInterface.isPushStopped(s));
		click(push);
		assertFalse(Harness.prefs().getBoolean("isRecive", true));
		assertTrue(JPushInterface.isPushStopped(s));

		click(s.findViewById(R.id.about_me_layout));
		Intent about = shadowOf(s).getNextStartedActivity();
		About_usActivity a = Robolectric.buildActivity(About_usActivity.class, about).setup().get();
		String text = ((TextView) a.findViewById(R.id.web_about)).getText().toString();
		// The about text must carry the app name and the version 1.0.
		assertTrue(text.contains(a.getString(R.string.app_name)) && text.contains("1.0"));

		click(s.findViewById(R.id.update_layout));
		// With latestVersion at 1, the check reports that the app is current.
		waitFor(() -> "您使用的是最新版!".equals(ShadowToast.getTextOfLatestToast()));

		// a check that cannot reach the server says so and closes its load dialog
		Harness.offline(() -> {
			click(s.findViewById(R.id.update_layout));
			waitFor(() -> "不能连接网络!".equals(ShadowToast.getTextOfLatestToast()) && !Harness.loading(s));
		});
	}

	@Test
	public void aNewerVersionIsOfferedAndItsUnsignedDownloadIsRefused() {
		// Raising the server's latest version to 2 makes the check offer an update.
		Harness.server.latestVersion = 2;
		try {
			Shezhi_Activity s = Robolectric.buildActivity(Shezhi_Activity.class).setup().get();
			click(s.findViewById(R.id.update_layout));
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("发现新版本，是否要更新?", shadowOf(offer).getMessage().toString());
			click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
			// The positive button opens a ProgressDialog that tracks the download.
			final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
			waitFor(() -> "下载文件失败,请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
			// the server's apk arrived whole before its signature check refused it
			assertTrue(progress.getMax() > 0 && progress.getProgress() == progress.getMax());
			// The progress dialog is dismissed after the refusal.
			assertFalse(progress.isShowing());
		} finally {
			Harness.server.latestVersion = 1;
		}
	}

	@Test
	public void pushMessagesAreStoredListedAndOpenedByType() {
		Harness.prefs().edit().putString("phone", "13800000000").commit();
		Xiaoxi_Activity empty = Robolectric.buildActivity(Xiaoxi_Activity.class).setup().get();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_xiaoxi_none).getVisibility());

		// The list puts the newest first, so row 0 is the type 2 news, row 1 the type 1 income and
		// row 2 the type 0 page link.
		send("周末活动开始了", "{\"type\":0,\"link\":\"" + Harness.base + "api/html/new_hand\"}");
		send("您有一笔新收入", "{\"type\":1}");
		send("今日新闻", "{\"type\":2,\"title\":\"新闻：早知道\",\"news_id\":\"171\"}");
		Xiaoxi_Activity x = Robolectric.buildActivity(Xiaoxi_Activity.class).setup().get();
		ListView lv = (ListView) x.findViewById(R.id.list_xiaoxi);
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals(View.INVISIBLE, x.findViewById(R.id.txt_xiaoxi_none).getVisibility());
		assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("今日新闻"));

		// Type 2 opens WebViewActivity with the news id and ispush set, the same intent NewsTest
		// uses to fetch an article by id.
		lv.performItemClick(null, 0, 0);
		Intent news = shadowOf(x).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
		assertEquals("171", news.getStringExtra("id"));
		assertTrue(news.getBooleanExtra("ispush", false));
		lv.performItemClick(null, 1, 1);
		assertEquals(Money_shouzhiActivity.class.getName(), shadowOf(x).getNextStartedActivity().getComponent().getClassName());
		lv.performItemClick(null, 2, 2);
		Intent page = shadowOf(x).getNextStartedActivity();
		// Type 0 opens the activity page, which loads the link carried in the message's extras.
		HuodongwebActivity h = Robolectric.buildActivity(HuodongwebActivity.class, page).setup().get();
		assertEquals(Harness.base + "api/html/new_hand", shadowOf((WebView) h.findViewById(R.id.web_huodong)).getLastLoadedUrl());
	}

	/**
	 * Broadcasts a JPush received-message intent with the text and JSON extras, then idles the
	 * main looper so the app's receiver handles it before the next call.
	 */
	private static void send(String text, String extras) {
		Intent it = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, text)
				.putExtra(JPushInterface.EXTRA_EXTRA, extras);
		RuntimeEnvironment.getApplication().sendBroadcast(it);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void newbieGuideShowsItsPage() {
		Xinshou_Activity x = Robolectric.buildActivity(Xinshou_Activity.class).setup().get();
		// DataUrl.xinshou_url points at the test server because Harness.start set the server
		// property before DataUrl was loaded.
		assertEquals(DataUrl.xinshou_url, shadowOf((WebView) x.findViewById(R.id.web_xinshou)).getLastLoadedUrl());
		assertEquals(Harness.base + "api/html/new_hand", DataUrl.xinshou_url);
	}
}
