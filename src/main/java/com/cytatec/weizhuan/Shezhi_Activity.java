/*
 * Settings screen with a push-notification switch backed by the "isRecive" flag in the private
 * "app.cfg" preferences, plus back, about and update-check actions. onCreate binds the views and
 * sets the switch from the flag. Each later change of the switch saves the flag, swaps the switch
 * background, and stops or resumes JPush. The update entry opens a loading dialog whose load
 * callback runs AutoUpdate against that same dialog.
 */
package com.cytatec.weizhuan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ab.activity.AbActivity;
import com.ab.fragment.AbDialogFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.cytatec.util.AutoUpdate;

public class Shezhi_Activity extends AbActivity {
	SharedPreferences sp;
	AbLoadDialogFragment mDialogFragment;
	@Bind(R.id.radio_recive)
	CheckBox rad_Recive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_shezhi_);
		ButterKnife.bind(this);
		// ///------推送开关
		sp = this.getSharedPreferences("app.cfg", MODE_PRIVATE);
		// Each time the screen is created, "showDialog" is written as "true" with a synchronous
		// commit, replacing any earlier value.
		sp.edit().putString("showDialog", "true").commit();
		AbViewUtil.scaleContentView((RelativeLayout) this
				.findViewById(R.id.shezhi_layout));
		// A missing "isRecive" counts as push on. The checkbox opens in the saved state.
		boolean flag = sp.getBoolean("isRecive", true);
		// ButterKnife.bind has already attached the listener, so if the box starts unchecked,
		// setChecked(true) runs onstatechange. That saves the flag again and calls resumePush, and
		// the background lines below repeat what it set.
		rad_Recive.setChecked(flag);
		if (flag) {
			rad_Recive.setBackgroundResource(R.drawable.switth_bg_s);
		} else {
			rad_Recive.setBackgroundResource(R.drawable.switth_bg_n);
		}
	}

	@OnCheckedChanged(R.id.radio_recive)
	void onstatechange() {
		// The saved flag follows the visible state on every change, so the next onCreate restores
		// the user's last choice.
		if (rad_Recive.isChecked()) {
			rad_Recive.setBackgroundResource(R.drawable.switth_bg_s);
			sp.edit().putBoolean("isRecive", true).commit();
			JPushInterface.resumePush(this);
		} else {
			rad_Recive.setBackgroundResource(R.drawable.switth_bg_n);
			sp.edit().putBoolean("isRecive", false).commit();
			JPushInterface.stopPush(this);
		}
	}

	@OnClick(R.id.imb_shezhi_back)
	void backOnclick() {
		this.finish();
	}

	@OnClick(R.id.about_me_layout)
	void aboutOnclick() {
		Intent it = new Intent(this, About_usActivity.class);
		startActivity(it);
	}

	/**
	 * 显示进度条对话框
	 */
	public void showLoadPanel() {
		// The dialog is kept in mDialogFragment so the load listener below can pass it to
		// checkUpdate, which receives it with each run.
		mDialogFragment = AbDialogUtil.showLoadDialog(this,
				R.drawable.progress_circular, "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0...",
				AbDialogUtil.ThemeLightPanel);
		mDialogFragment
				.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {

					@Override
					public void onLoad() {
						AutoUpdate au = new AutoUpdate(Shezhi_Activity.this);
						au.checkUpdate(mDialogFragment);
					}
				});

		mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {

			}
		});
	}

	@OnClick(R.id.update_layout)
	void shezhiOnclick() {
		showLoadPanel();
	}
}
