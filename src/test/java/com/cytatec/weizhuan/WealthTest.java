/*
 * Robolectric tests of the wealth tab (MoneyFragment inside MainActivity) and of the withdrawal,
 * records, apprentice, invite and score screens its buttons open. Each test logs users in through
 * Harness, builds activities, clicks views and uses waitFor for asynchronous server replies shown
 * as toasts, adapters or hint views. Navigation is checked by reading the class of the next
 * started intent. A screen is only launched where the test builds it from that intent or directly.
 * Server-side state is also read back by calling DataService directly for the same user.
 */
package com.cytatec.weizhuan;

import static com.cytatec.weizhuan.Harness.click;
import static com.cytatec.weizhuan.Harness.texts;
import static com.cytatec.weizhuan.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.cytatec.fragment.MoneyFragment;
import com.cytatec.model.User;
import com.cytatec.service.DataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** The wealth tab and the screens behind its buttons. */
@RunWith(RobolectricTestRunner.class)
public class WealthTest {
	@Before
	public void setUp() {
		Harness.start();
	}

	/**
	 * Takes the next intent the activity started and gives its target class name, or null when
	 * none was started. Robolectric removes the intent it returns, so reading it after each click
	 * checks that click alone.
	 */
	private static String nextStarted(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		return it == null ? null : it.getComponent().getClassName();
	}

	/**
	 * Returns the root view of the MoneyFragment among the activity's platform fragments, and
	 * fails the test when the tab is not attached.
	 */
	private static View moneyView(MainActivity main) {
		for (android.app.Fragment f : main.getFragmentManager().getFragments())
			if (f instanceof MoneyFragment) return f.getView();
		throw new AssertionError("no wealth tab");
	}

	@Test
	public void loggedOutButtonsAskForLoginAndLoggedInTheyOpenTheirScreens() throws Exception {
		// The preference is committed before MainActivity is built, so its setup already sees it.
		Harness.prefs().edit().putBoolean("isFirst", false).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// nothing cached yet: every figure is zero
		assertTrue(texts(moneyView(main)).containsAll(java.util.List.of("余额:0.0", "总收益:0.0")));
		assertEquals("0人", ((TextView) moneyView(main).findViewById(R.id.money_tudiCount)).getText().toString());
		click(moneyView(main).findViewById(R.id.money_btn_tixian));
		assertEquals(LoginActivity.class.getName(), nextStarted(main));

		// A new MainActivity is built after login instead of reusing main, so its wealth tab is
		// set up with the logged-in state.
		Harness.login(0);
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		View money = moneyView(c.get());
		// buttons and screens are parallel arrays: screens[i] is the activity expected after
		// clicking buttons[i], so both must keep the same length and order.
		int[] buttons = {R.id.money_btn_tixian, R.id.money_btn_mingxi, R.id.money_btn_havetudi, R.id.money_btn_chengji, R.id.money_btn_shoutu};
		Class<?>[] screens = {Tixian_Activity.class, Money_shouzhiActivity.class, My_tudi_Activity.class, Chengji_Activity.class, Shoutu_Activity.class};
		for (int i = 0; i < buttons.length; i++) {
			click(money.findViewById(buttons[i]));
			assertEquals(screens[i].getName(), nextStarted(c.get()));
		}
		click(money.findViewById(R.id.money_btn_share));
		// The share button opens a list dialog; choosing item 0 and idling the looper lets the
		// toast appear. Its text must end with the invite id held in the uc_id preference.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("u=" + Harness.prefs().getString("uc_id", "")));
	}

	@Test
	public void alipayWithdrawalLowersTheBalanceAndShowsInTheRecords() throws Exception {
		// The test relies on loginWith(10) leaving a balance of exactly 10: the 50 option is
		// disabled, the 10 option is enabled, and after withdrawing 10 the balance read back is 0.
		final User user = Harness.loginWith(10);
		Tixian_Activity tixian = Robolectric.buildActivity(Tixian_Activity.class).setup().get();
		click(tixian.findViewById(R.id.aplay_layout));
		// The started intent is passed to the next activity, so Aplay_get_moneyActivity receives
		// whatever extras the alipay row put in it.
		Intent it = shadowOf(tixian).getNextStartedActivity();

		Aplay_get_moneyActivity a = Robolectric.buildActivity(Aplay_get_moneyActivity.class, it).setup().get();
		click(a.findViewById(R.id.aplay_tixian_jine));
		PopupWindow sheet = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View content = sheet.getContentView();
		assertFalse(content.findViewById(R.id.money_50).isEnabled());
		// Clicking the disabled amount must change nothing: the field stays empty and the sheet
		// stays open with 10 still enabled.
		click(content.findViewById(R.id.money_50));
		assertEquals("", ((EditText) a.findViewById(R.id.aplay_tixian_jine)).getText().toString());
		assertTrue(content.findViewById(R.id.money_10).isEnabled());
		click(content.findViewById(R.id.money_10));
		assertFalse(sheet.isShowing());
		((EditText) a.findViewById(R.id.aplay_tixian_zhanghao)).setText("alipay@example.com");
		((EditText) a.findViewById(R.id.aplay_tixian_shiming)).setText("张三");
		// The submit button must be enabled once an amount, an account and a name are filled in.
		assertTrue(a.findViewById(R.id.aplay_btn_tixian).isEnabled());
		click(a.findViewById(R.id.aplay_btn_tixian));
		waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
		DataService data = new DataService();
		// The balance is read back from the server by calling getcaifuInfo for the same user and
		// parsing the reply; the 0.001 delta absorbs float rounding.
		assertEquals(0, data.procGetUser(Harness.call(data::getcaifuInfo, user)).getResidue_money(), 0.001);

		// the server refuses an amount above the balance
		user.setPrice(AppServer.INVITE_BONUS);
		// The price is a positive amount above the now-zero balance, so the server must answer
		// result 0 with 余额不足.
		String refused = Harness.call(data::aplayTixian, user);
		assertEquals(0, data.procGetResult(refused));
		assertEquals("余额不足", data.progetMessage(refused));

		Money_shouzhiActivity details = Robolectric.buildActivity(Money_shouzhiActivity.class).setup().get();
		final ListView lv = (ListView) details.findViewById(R.id.lv_shouzhi);
		waitFor(() -> lv.getAdapter() != null);
		// Income rows are newest first: the first row must be the invite reward and the last the
		// registration reward.
		assertEquals("收徒奖励", texts(lv.getAdapter().getView(0, null, lv)).get(0));
		assertEquals("新用户注册奖励", texts(lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).get(0));
		click(details.findViewById(R.id.rad_tixian));
		// Waiting for the adapter type, not just a non-null adapter, avoids reading the income
		// adapter that is still set after the tab click.
		waitFor(() -> lv.getAdapter() instanceof com.cytatec.adapter.Shouzhi2Adapter);
		assertEquals(1, lv.getAdapter().getCount());
		assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("支付宝提现10.0元"));

		// a withdrawal that cannot reach the server says so and closes its load dialog
		Harness.offline(() -> {
			// The form filled in above is submitted again. The wait needs both the network toast
			// and a closed load dialog, so a failure path that leaves the dialog open keeps the
			// wait from succeeding.
			click(a.findViewById(R.id.aplay_btn_tixian));
			waitFor(() -> "不能连接网络!".equals(ShadowToast.getTextOfLatestToast()) && !Harness.loading(a));
		});
	}

	@Test
	public void withoutWithdrawalsTheRecordsTabShowsItsHintAndARefusalClosesTheLoadDialog() throws Exception {
		// No user is logged in yet, so the records request is refused with 用户不存在, and the load
		// dialog must still close.
		final Money_shouzhiActivity refused = Robolectric.buildActivity(Money_shouzhiActivity.class).setup().get();
		waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()) && !Harness.loading(refused));

		Harness.login(0);
		Money_shouzhiActivity details = Robolectric.buildActivity(Money_shouzhiActivity.class).setup().get();
		final ListView lv = (ListView) details.findViewById(R.id.lv_shouzhi);
		waitFor(() -> lv.getAdapter() != null);
		click(details.findViewById(R.id.rad_tixian));
		final TextView none = (TextView) details.findViewById(R.id.txt_none);
		// The text and the visibility are checked in one wait, because the empty withdrawal reply
		// arrives asynchronously.
		waitFor(() -> "您还没有任何提现记录哦！".equals(none.getText().toString()) && none.getVisibility() == View.VISIBLE);
	}

	@Test
	public void wechatSignInIsRefused() throws Exception {
		Harness.loginWith(10);
		Wechat_money_Activity w = Robolectric.buildActivity(Wechat_money_Activity.class).setup().get();
		click(w.findViewById(R.id.wechat_tixian_selectMoney));
		click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.money_10));
		assertEquals("10元", ((EditText) w.findViewById(R.id.wechat_tixian_selectMoney)).getText().toString());
		click(w.findViewById(R.id.btn_txt_get_money));
		// The expected text comes from the app's auth_error resource, so the check follows that
		// string if it changes.
		final String refused = w.getString(R.string.auth_error);
		waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void apprenticesArePagedUnderTheirMaster() throws Exception {
		User master = Harness.login(0);
		// Passing the master's numeric uc_id to login makes the next two users its apprentices,
		// which the count of 2 below checks.
		Harness.login(Integer.parseInt(master.getUc_id()));
		final User apprentice = Harness.login(Integer.parseInt(master.getUc_id()));
		// The uc_id preference is pointed back at the master after the logins, so My_tudi_Activity
		// lists the master's apprentices.
		Harness.prefs().edit().putString("uc_id", master.getUc_id()).commit();
		My_tudi_Activity tudi = Robolectric.buildActivity(My_tudi_Activity.class).setup().get();
		final ListView lv = (ListView) tudi.findViewById(R.id.Lv_Mytudi);
		waitFor(() -> lv.getAdapter() != null);
		assertEquals(2, lv.getAdapter().getCount());
		// Row 1 must be the second apprentice, so rows keep the order in which the apprentices
		// were added.
		assertTrue(texts(lv.getAdapter().getView(1, null, lv)).contains(apprentice.getNickname()));
		click(tudi.findViewById(R.id.tudi_fencheng_help));
		assertEquals("徒弟分成", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());

		// The apprentice has no apprentices of their own, so this screen must show the empty hint
		// instead of a list.
		Harness.prefs().edit().putString("uc_id", apprentice.getUc_id()).commit();
		My_tudi_Activity none = Robolectric.buildActivity(My_tudi_Activity.class).setup().get();
		final TextView hint = (TextView) none.findViewById(R.id.txt_tudi_none);
		waitFor(() -> hint.getVisibility() == View.VISIBLE);
		assertEquals("您还没有徒弟哦！快去收徒吧~", hint.getText().toString());

		// a pull-up that fails finishes its footer
		final AbPullToRefreshView pullView = (AbPullToRefreshView) tudi.findViewById(R.id.refreshView_tudi);
		Harness.offline(() -> {
			// The upward drag shows the footer at once; the load that fails while offline must
			// then set the footer to GONE.
			NewsTest.pull(pullView, 600, 200);
			assertEquals(View.VISIBLE, pullView.getFooterView().getVisibility());
			waitFor(() -> pullView.getFooterView().getVisibility() == View.GONE);
		});

		// a refused first page closes the load dialog
		Harness.prefs().edit().putString("uc_id", "").commit();
		// An empty uc_id makes the first page request fail, and the load dialog must close
		// afterwards.
		final My_tudi_Activity refused = Robolectric.buildActivity(My_tudi_Activity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> !Harness.loading(refused));
	}

	@Test
	public void inviteScreenSharesTheInviteLinkAndScorePageShowsTheUser() throws Exception {
		User user = Harness.login(0);
		// The invite URL is written to preferences before the activity is built; the WebView's
		// last loaded URL must equal it.
		Harness.prefs().edit().putString("shoutu_url", user.getShoutu_url()).commit();
		Shoutu_Activity shoutu = Robolectric.buildActivity(Shoutu_Activity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		WebView page = (WebView) shoutu.findViewById(R.id.share_web);
		assertEquals(user.getShoutu_url(), shadowOf(page).getLastLoadedUrl());
		click(shoutu.findViewById(R.id.imb_qq));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已分享到QQ"));
		// The QQ share toast must end with the showtugo link carrying the user's id.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Api/Html/showtugo?u=" + user.getUc_id()));
		click(shoutu.findViewById(R.id.imb_help));
		assertEquals("邀请规则", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());

		Chengji_Activity score = Robolectric.buildActivity(Chengji_Activity.class).setup().get();
		// The score page URL is Harness.base plus a fixed path and the user's id, and must match
		// exactly.
		assertEquals(Harness.base + "Api/html/chenjidan/uid/" + user.getUc_id(),
				shadowOf((WebView) score.findViewById(R.id.web_chengji)).getLastLoadedUrl());
	}

	@Test
	public void amountSheetScreenClosesOnCancel() {
		Tixian_item_Activity sheet = Robolectric.buildActivity(Tixian_item_Activity.class).setup().get();
		// The sheet must list both the 10元 and the 200元 choices, and its cancel button must finish
		// the activity.
		assertTrue(texts(sheet.findViewById(R.id.item_layout)).containsAll(java.util.List.of("10元", "200元")));
		click(sheet.findViewById(R.id.btn_cannel));
		assertTrue(sheet.isFinishing());
	}
}
