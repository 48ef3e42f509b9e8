package com.cytatec.weizhuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.tools.UserInfoTools;
import com.cytatec.util.AESHelper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kymjs.kjframe.http.HttpCallBack;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/** Test helpers: the server replacement in-process, waiting on the main looper, a registered user. */
final class Harness {
	static AppServer server;
	static String base;
	private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private static int phones = (int) (System.nanoTime() % 1000) * 10000;

	/** Starts the server replacement once (before DataUrl is loaded) and points the app's settings at it. */
	static void start() {
		if (server != null) return;
		final PrintStream out = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override public void write(int b) { out.write(b); synchronized (console) { console.write(b); } }
		}, true));
		server = AppServer.start(0);
		base = "http://127.0.0.1:" + server.port() + "/";
		System.setProperty("weizhuan.server", base);
		System.setProperty("weizhuan.chengji", base);
		System.setProperty("weizhuan.download", base + "hahazhuan.apk");
	}

	/** Runs the step with the server down (every request fails to connect), then starts a new one on its port: its state is gone. */
	static void offline(Runnable step) {
		int port = server.port();
		server.stop();
		try {
			step.run();
		} finally {
			server = AppServer.start(port);
		}
	}

	/** Whether the activity's load dialog (the one AbDialogUtil shows) is still up. */
	static boolean loading(Activity a) {
		return a.getFragmentManager().findFragmentByTag("AbLoadDialogFragment") != null;
	}

	/** Runs the main looper until the condition holds (HTTP answers arrive from worker threads). */
	static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last SMS code the server printed on its console for this phone and purpose, or null. */
	static String code(String phone, String type) {
		String text;
		synchronized (console) { text = console.toString(); }
		Matcher m = Pattern.compile("SMS code for " + phone + " \\(" + type + "\\): (\\d+)").matcher(text);
		String c = null;
		while (m.find()) c = m.group(1);
		return c;
	}

	static boolean consoleHas(String line) {
		synchronized (console) { return console.toString().contains(line); }
	}

	static String newPhone() {
		return "138" + String.format("%08d", ++phones);
	}

	static String hex(User u) throws Exception {
		return AESHelper.bytesToHex(new AESHelper().encrypt(JSON.toJSONString(u)));
	}

	/** Sends one request through DataService and waits for the answer. */
	static String call(java.util.function.BiConsumer<String, HttpCallBack> request, User u) throws Exception {
		final AtomicReference<String> answer = new AtomicReference<>();
		request.accept(hex(u), new HttpCallBack() {
			@Override public void onSuccess(String t) { answer.set(t); }
		});
		waitFor(() -> answer.get() != null);
		return answer.get();
	}

	/** Registers a new user on the server (inviter 0 = none). */
	static User register(int inviter) throws Exception {
		start();
		DataService data = new DataService();
		User u = new User();
		u.setPhone(newPhone());
		call(data::yanzheng, u);
		u.setSmsVerify(code(u.getPhone(), "register"));
		u.setInviter(inviter);
		return data.procGetUser(call(data::addUser, u));
	}

	/** Registers a new user on the server (inviter 0 = none) and saves it as the app's logged-in user. */
	static User login(int inviter) throws Exception {
		return save(register(inviter));
	}

	/** A logged-in user whose balance reached at least money by the server's rules: apprentices registered under it. */
	static User loginWith(float money) throws Exception {
		User master = register(0);
		for (float m = AppServer.NEW_USER_BONUS; m < money; m += AppServer.INVITE_BONUS) register(Integer.parseInt(master.getUc_id()));
		DataService data = new DataService();
		return save(data.procGetUser(call(data::getcaifuInfo, master)));
	}

	private static User save(User user) {
		UserInfoTools.user_info = user;
		prefs().edit().putString("phone", user.getPhone()).putString("uc_id", user.getUc_id())
				.putString("nickname", user.getNickname()).putInt("level", user.getLevel())
				.putFloat("residue_money", user.getResidue_money()).putBoolean("isFirst", false).commit();
		return user;
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
	}

	static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view under v that shows this text. */
	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		return null;
	}

	/** The texts of the visible TextViews under v, in order. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE) return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}
