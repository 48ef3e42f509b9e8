/*
 * Runs the app's launch path under Robolectric and prints what each screen shows, asserting
 * nothing. Each started intent is fed into the next activity: the welcome screen's login button
 * leads to Welcome2Activity, which leads to MainActivity. Looper time is advanced between steps so
 * delayed work can run. The view tree is walked to print every visible, non-empty text.
 */
package com.cytatec.weizhuan;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, Robolectric (README): WeclomeActivity, its button, Welcome2Activity,
 * MainActivity; then prints the texts the screen shows. The server setting comes from -Dweizhuan.server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		WeclomeActivity welcome = Robolectric.buildActivity(WeclomeActivity.class).setup().get();
		print("WeclomeActivity", welcome.getWindow().getDecorView());
		welcome.findViewById(R.id.btn_login).performClick();
		Welcome2Activity welcome2 = Robolectric.buildActivity(Welcome2Activity.class,
				shadowOf(welcome).getNextStartedActivity()).setup().get();
		// Advancing the main looper clock two seconds runs messages Welcome2Activity posted with a
		// delay, so the intent read next has already been started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(welcome2).getNextStartedActivity()).setup().get();
		// Fifty rounds of 100 ms looper time plus 100 ms real sleep (about five seconds) let
		// background threads post their results to the main thread. An interrupt ends the test
		// before anything is printed.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try { Thread.sleep(100); } catch (InterruptedException e) { return; }
		}
		print("MainActivity", main.getWindow().getDecorView());
	}

	private static void print(String screen, View root) {
		System.out.println("== " + screen);
		walk(root);
	}

	private static void walk(View v) {
		// A hidden view, or one with no on-screen rectangle, is pruned together with its whole
		// subtree.
		if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i));
	}
}
