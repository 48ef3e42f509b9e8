// Stand-in for andbase's AbActivity: a small working replacement written from this app's calls.
package com.ab.activity;

import android.app.Activity;

public class AbActivity extends Activity {

	public void setAbContentView(int layoutResID) {
		setContentView(layoutResID);
	}
}
