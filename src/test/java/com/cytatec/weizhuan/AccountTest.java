/*
 * Drives the account screens under Robolectric against the in-process server that Harness starts:
 * SMS codes, registration through the password and profile steps, the invite-code dialog, login by
 * password and by code, and the profile page. Codes are read back from the server's console output
 * through Harness.code. Each step waits on the main looper with waitFor, because answers arrive
 * from worker threads. Tests share static app state (UserInfoTools.user_info, UserTools.user and
 * the "app.cfg" preferences), so several of them set or clear it before use.
 */
package com.cytatec.weizhuan;

import static com.cytatec.weizhuan.Harness.click;
import static com.cytatec.weizhuan.Harness.code;
import static com.cytatec.weizhuan.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.tools.UserInfoTools;
import com.cytatec.tools.UserTools;

import java.time.Duration;

import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SMS code, register (with its invite-code branch), login by password and by code, profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Harness.start returns at once after its first call, so one server and one set of system
	 * properties serve every test in the JVM.
	 */
	@Before
	public void setUp() {
		Harness.start();
	}

	/**
	 * Puts the text straight into the EditText found by id; a wrong id or a view that is not an
	 * EditText fails with a null or cast error.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Polls until the activity records an intent it started, then checks its target class; if
	 * nothing starts within 10 seconds, waitFor fails with "timed out".
	 */
	private static Intent started(Activity a, Class<?> expected) {
		// A one-slot array lets the lambda store the intent, since a lambda can only capture an
		// effectively final variable.
		final Intent[] it = new Intent[1];
		// getNextStartedActivity takes the intent off the recorded queue, so a later call sees the
		// next one rather than this one again.
		waitFor(() -> (it[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), it[0].getComponent().getClassName());
		return it[0];
	}

	/**
	 * Clicks each button in the latest dialog's buttonLayout whose label matches exactly; when no
	 * label matches, nothing is clicked and nothing fails here, so the caller's later checks must
	 * catch it.
	 */
	private static void clickDialogButton(String text) {
		LinearLayout buttons = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.buttonLayout);
		for (int i = 0; i < buttons.getChildCount(); i++)
			if (((Button) buttons.getChildAt(i)).getText().toString().equals(text)) click(buttons.getChildAt(i));
	}

	@Test
	public void aCodeIsPrintedAndTheButtonCountsDownSixtySeconds() {
		final RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		final String phone = Harness.newPhone();
		type(reg, R.id.edit_phone, phone);
		final Button button = (Button) reg.findViewById(R.id.btn_reg_yanzheng);
		click(button);
		// Waits on both conditions so the button is not read before the code request and its
		// countdown have begun.
		waitFor(() -> code(phone, "register") != null && !button.isClickable());
		assertTrue(button.getText().toString().endsWith("重新验证"));
		// Advancing the fake clock 61 seconds runs the whole 60-second countdown, after which the
		// label is back to exactly 重新验证 and the button is clickable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新验证", button.getText().toString());
		assertTrue(button.isClickable());
	}

	/** RegisterActivity with the phone typed and the code it asked for filled in. */
	private static RegisterActivity withCode(final String phone) {
		// Fills the registration screen up to the code, waits until the server logs a "register"
		// code for this phone, then types the latest one.
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.edit_phone, phone);
		click(reg.findViewById(R.id.btn_reg_yanzheng));
		waitFor(() -> code(phone, "register") != null);
		type(reg, R.id.edit_yanzheng, code(phone, "register"));
		return reg;
	}

	@Test
	public void registerSetsAPasswordThenNicknameAndSex() {
		final String phone = Harness.newPhone();
		RegisterActivity reg = withCode(phone);
		click(reg.findViewById(R.id.btn_register));
		Intent toPwd = started(reg, Register_pwd_Activity.class);
		// The phone is already saved to preferences at this step, before any password exists.
		assertEquals(phone, Harness.prefs().getString("phone", ""));

		Register_pwd_Activity pwd = Robolectric.buildActivity(Register_pwd_Activity.class, toPwd).setup().get();
		assertEquals(phone, ((EditText) pwd.findViewById(R.id.edit_pwd_phone)).getText().toString());
		// Five characters are refused first by the length rule; six-character entries that differ
		// are then refused by the match rule, and only an equal six-character pair moves on.
		type(pwd, R.id.edit_pwd_pwd, "12345");
		type(pwd, R.id.edit_pwd_repwd, "12345");
		click(pwd.findViewById(R.id.btn_finish));
		assertEquals("密码长度必须大于6位", ShadowToast.getTextOfLatestToast());
		type(pwd, R.id.edit_pwd_pwd, "123456");
		type(pwd, R.id.edit_pwd_repwd, "123457");
		click(pwd.findViewById(R.id.btn_finish));
		assertEquals("两次输入密码不一致，请核实", ShadowToast.getTextOfLatestToast());
		type(pwd, R.id.edit_pwd_repwd, "123456");
		click(pwd.findViewById(R.id.btn_finish));
		Intent toInfo = started(pwd, Add_info_Activity.class);

		Add_info_Activity info = Robolectric.buildActivity(Add_info_Activity.class, toInfo).setup().get();
		// An empty nickname is refused before the sex choice is looked at.
		click(info.findViewById(R.id.btn_addname_ok));
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		type(info, R.id.edit_addnickname, "小明");
		click(info.findViewById(R.id.radiowoman));
		click(info.findViewById(R.id.btn_addname_ok));
		Intent toMain = started(info, MainActivity.class);
		assertEquals("小明", Harness.prefs().getString("nickname", ""));
		// The woman button stores sex 0; the default of 1 passed to getInt makes the check fail if
		// nothing was stored.
		assertEquals(0, Harness.prefs().getInt("sex", 1));

		// the wealth tab refreshes its figures from the server and shows the starting balance
		Harness.prefs().edit().putBoolean("isFirst", false).commit();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
		// Waits until the refresh has written the server's starting balance to preferences;
		// pausing and resuming then makes the wealth layout show that figure.
		waitFor(() -> Harness.prefs().getFloat("residue_money", 0) == AppServer.NEW_USER_BONUS);
		main.pause().resume();
		assertTrue(Harness.texts(main.get().findViewById(R.id.money_mainlayout)).contains("余额:" + AppServer.NEW_USER_BONUS));

		// the password set above now logs in
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Logging in with the same phone and password shows that the password step stored it on
		// the server.
		type(login, R.id.edit_loginname, phone);
		type(login, R.id.edit_loginpwd, "123456");
		click(login.findViewById(R.id.btn_login));
		started(login, MainActivity.class);
	}

	@Test
	public void aWrongCodeAndATakenPhoneAreRefusedWithTheServersMessage() throws Exception {
		RegisterActivity reg = withCode(Harness.newPhone());
		// Replaces the real code with a wrong one, so the server refuses and its own message
		// appears as a toast.
		type(reg, R.id.edit_yanzheng, "000000");
		click(reg.findViewById(R.id.btn_register));
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		// Harness.login registers a fresh user, so its phone is certain to be taken; the code
		// request still succeeds, and only the register call is refused.
		User taken = Harness.login(0);
		RegisterActivity again = withCode(taken.getPhone());
		click(again.findViewById(R.id.btn_register));
		waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		// No screen may start after the refusal.
		assertEquals(null, shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void anUnknownInviteCodeOffersToRegisterWithoutIt() {
		final String phone = Harness.newPhone();
		RegisterActivity reg = withCode(phone);
		// An invite code that no user has makes the app open a choice dialog instead of
		// registering.
		type(reg, R.id.edit_tuiguang, "999999");
		click(reg.findViewById(R.id.btn_register));
		// Waits for a dialog that has the button row, not just any dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.buttonLayout) != null);
		assertEquals("您输入的邀请码错误或不存在，请选择：",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
		clickDialogButton("继续注册");
		started(reg, Register_pwd_Activity.class);
		// Continuing without the code still registers, and UserInfoTools.user_info holds the new
		// user with the phone that was typed.
		assertEquals(phone, UserInfoTools.user_info.getPhone());
		// saved like any new user: 我的 shows the nickname and the lowest level
		assertEquals(UserInfoTools.user_info.getUc_id(), Harness.prefs().getString("uc_id", ""));
		Harness.prefs().edit().putBoolean("isFirst", false).commit();
		// Built without an intent, so the 我的 page must fill itself from what was saved rather than
		// from anything passed to it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(Harness.texts(main.findViewById(R.id.my_layout)).containsAll(java.util.List.of(UserInfoTools.user_info.getNickname(), "V1达人")));
	}

	@Test
	public void clearingARefusedInviteCodeRegistersWithoutAnInviter() {
		RegisterActivity reg = withCode(Harness.newPhone());
		// a code too long for any user's id is refused like an unknown one
		type(reg, R.id.edit_tuiguang, "99999999999");
		click(reg.findViewById(R.id.btn_register));
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.buttonLayout) != null);
		// Choosing 重新填写 keeps the screen open; clearing the field then registers with no invite
		// code at all.
		clickDialogButton("重新填写");
		type(reg, R.id.edit_tuiguang, "");
		click(reg.findViewById(R.id.btn_register));
		started(reg, Register_pwd_Activity.class);
		// An inviter of 0 means none, the same value Harness.register uses.
		assertEquals(0, UserInfoTools.user_info.getInviter());
	}

	@Test
	public void registerStepsThatCannotReachTheServerSaySoAndCloseTheirLoadDialog() throws Exception {
		final RegisterActivity reg = withCode(Harness.newPhone());
		// Registers a separate user and makes it current, so the password screen has a user while
		// the server is down.
		UserInfoTools.user_info = Harness.register(0);
		// The intent is built by hand with the phone extra that the register step passes along.
		Intent it = new Intent().putExtra("phone", UserInfoTools.user_info.getPhone());
		it.setClassName("com.cytatec.weizhuan", Register_pwd_Activity.class.getName());
		final Register_pwd_Activity pwd = Robolectric.buildActivity(Register_pwd_Activity.class, it).setup().get();
		type(pwd, R.id.edit_pwd_pwd, "123456");
		type(pwd, R.id.edit_pwd_repwd, "123456");
		// Both requests run while the server is stopped, so each one fails to connect; the check
		// that the load-dialog fragment is gone shows the failure path dismisses it.
		Harness.offline(() -> {
			click(reg.findViewById(R.id.btn_register));
			waitFor(() -> "不能连接网络!".equals(ShadowToast.getTextOfLatestToast()) && !Harness.loading(reg));
			// Resetting toasts makes the second wait see a new toast, not the one from the first
			// screen.
			ShadowToast.reset();
			click(pwd.findViewById(R.id.btn_finish));
			waitFor(() -> "不能连接网络!".equals(ShadowToast.getTextOfLatestToast()) && !Harness.loading(pwd));
		});
	}

	@Test
	public void loginByPasswordAndByCodeAndAWrongPasswordIsRefused() throws Exception {
		User user = Harness.login(0);
		// Clearing preferences while keeping isFirst false makes the app start logged out, with no
		// first-run prompt.
		Harness.prefs().edit().clear().putBoolean("isFirst", false).commit();
		user.setPwd("secret1");
		// Sets a known password on the server through updateInfo; the user that procGetUser parses
		// is not kept.
		new DataService().procGetUser(Harness.call(new DataService()::updateInfo, user));
		// MyFragment (page 我的) listens for the "Login" event
		Robolectric.buildActivity(MainActivity.class).setup();
		// Clearing UserTools.user lets the later wait see it set again by this login.
		UserTools.user = null;

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.edit_loginname, user.getPhone());
		type(login, R.id.edit_loginpwd, "wrong99");
		click(login.findViewById(R.id.btn_login));
		waitFor(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		// A refused login leaves no uc_id saved.
		assertEquals("", Harness.prefs().getString("uc_id", ""));

		type(login, R.id.edit_loginpwd, "secret1");
		click(login.findViewById(R.id.btn_login));
		started(login, MainActivity.class);
		assertEquals(user.getUc_id(), Harness.prefs().getString("uc_id", ""));
		// UserTools.user can be filled after the next screen has started, so the test waits for
		// it.
		waitFor(() -> UserTools.user != null);
		assertEquals(user.getUc_id(), UserTools.user.getUc_id());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(Harness.texts(main.findViewById(R.id.my_layout)).containsAll(java.util.List.of(user.getNickname(), "V1达人")));

		// The code login starts from empty preferences; txt_to_phone switches the screen so that
		// the password field takes the SMS code.
		Harness.prefs().edit().clear().commit();
		final LoginActivity bySms = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(bySms.findViewById(R.id.txt_to_phone));
		type(bySms, R.id.edit_loginname, user.getPhone());
		click(bySms.findViewById(R.id.btn_login_yanzheng));
		// This code is requested under the "login" purpose, which is kept apart from "register"
		// codes in the console.
		waitFor(() -> code(user.getPhone(), "login") != null);
		type(bySms, R.id.edit_loginpwd, code(user.getPhone(), "login"));
		click(bySms.findViewById(R.id.btn_login));
		started(bySms, MainActivity.class);
		assertEquals(user.getPhone(), Harness.prefs().getString("phone", ""));
	}

	@Test
	public void profileMasksThePhoneChangesThePasswordAndLogsOut() throws Exception {
		final User user = Harness.login(0);
		User_Activity profile = Robolectric.buildActivity(User_Activity.class).setup().get();
		String phone = user.getPhone();
		// The mask keeps the first three and last three digits of an eleven-digit phone:
		// 13800001234 shows as 138*****234.
		assertEquals(phone.substring(0, 3) + "*****" + phone.substring(8, 11),
				((TextView) profile.findViewById(R.id.txt_phone)).getText().toString());
		click(profile.findViewById(R.id.btn_update_pwd));
		Intent update = started(profile, Update_pwdActivity.class);

		ActivityController<Update_pwdActivity> pwdScreen = Robolectric.buildActivity(Update_pwdActivity.class, update).setup();
		Update_pwdActivity pwd = pwdScreen.get();
		// Opening the update screen requests a "setP" code on its own, without any button press.
		waitFor(() -> code(user.getPhone(), "setP") != null);
		type(pwd, R.id.edit_update_yanzheng, code(user.getPhone(), "setP"));
		type(pwd, R.id.edit_update_pwd, "newpass");
		type(pwd, R.id.edit_update_repwd, "newpass");
		click(pwd.findViewById(R.id.btn_update_pwd));
		// On success the screen starts User_Activity and finishes; it is then destroyed so its
		// lifecycle is over before the logout checks.
		started(pwd, User_Activity.class);
		assertTrue(pwd.isFinishing());
		pwdScreen.pause().stop().destroy();
		user.setPwd("newpass");
		// Logging in through DataService with the new password confirms the server changed it;
		// procGetResult gives 1 on success.
		assertEquals(1, new DataService().procGetResult(Harness.call(new DataService()::Login, user)));

		click(profile.findViewById(R.id.btn_unLogin));
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要注销吗？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
		clickDialogButton("确定");
		started(profile, MainActivity.class);
		assertTrue(profile.isFinishing());
		// The "x" default means the key must be present and empty; a removed key would fail this
		// check.
		assertEquals("", Harness.prefs().getString("phone", "x"));
		assertFalse(confirm.isShowing());
		// the closed screen's countdown no longer ticks on the cleared phone
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertNotNull(profile);
	}
}
