/*
 * About page. It shows the app name with the version name and code from AutoUpdate in one text
 * view, for example app name, then a new line, then "版本：1.2 (5)". The back button finishes the
 * activity.
 */
package com.cytatec.weizhuan;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;
import com.cytatec.util.AutoUpdate;

/**
 * About page: the app's name and version.
 */
public class About_usActivity extends AbActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_about_us);
		// Scaling must follow setAbContentView, because the layout has to be inflated before it
		// can be found.
		AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.about_layout));
		AutoUpdate update = new AutoUpdate(this);
		TextView web_about = (TextView) findViewById(R.id.web_about);
		web_about.setText(getString(R.string.app_name) + "\n版本：" + update.getVerName() + " (" + update.getVer() + ")");
		findViewById(R.id.web_about_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
