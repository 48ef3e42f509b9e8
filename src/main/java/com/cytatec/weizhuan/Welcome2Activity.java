/*
 * Shows the welcome2 layout, then after 1500 ms on the main looper starts MainActivity and
 * finishes itself, so Back does not return to this page.
 */
package com.cytatec.weizhuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Splash page shown for a moment before MainActivity.
 */
public class Welcome2Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome2);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(Welcome2Activity.this, MainActivity.class));
				finish();
			}
		}, 1500);
	}
}
