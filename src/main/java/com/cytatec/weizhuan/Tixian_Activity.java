/*
 * Withdrawal hub screen that shows the balance, share earnings and apprentice share figures saved
 * in "app.cfg" and links to the WeChat and apply screens. init runs in onCreate after
 * ButterKnife.bind has set the text views. It runs again in onResume, so figures changed on a
 * screen opened from here appear on return.
 */
package com.cytatec.weizhuan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;

public class Tixian_Activity extends AbActivity {
	@Bind(R.id.aplay_layout)
	RelativeLayout aplay_layout;
	@Bind(R.id.tixian_yue)
	TextView tixian_yue;
	@Bind(R.id.tixian_fencheng)
	TextView tixian_fencheng;
	@Bind(R.id.tixian_shouyi)
	TextView tixian_shouyi;
	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_tixian_);
		AbViewUtil.scaleContentView((RelativeLayout) this
				.findViewById(R.id.tixian_layout));
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		sp = this.getSharedPreferences("app.cfg", MODE_PRIVATE);
		String ishave = sp.getString("phone", "");
		// The figures are written only when a non-empty "phone" is saved; otherwise the text views
		// are left unchanged. A missing float shows as 0.0, because float concatenation prints at
		// least one decimal.
		if (ishave.length() != 0) {
			tixian_yue.setText("\u00a5" + sp.getFloat("residue_money", 0f));
			tixian_shouyi.setText("\u5206\u4eab\u6536\u76ca:" + sp.getFloat("share_num", 0f));
			tixian_fencheng.setText("\u6536\u5f92\u5206\u6210:" + sp.getFloat("prentice_sum_money", 0f));
		}

	}

	@OnClick(R.id.wechat_layout)
	void wechatOnclick() {
		Intent it = new Intent(this, Wechat_money_Activity.class);
		startActivity(it);
	}

	@OnClick(R.id.aplay_layout)
	void aplayOnclick() {
		Intent it = new Intent(this, Aplay_get_moneyActivity.class);
		startActivity(it);
	}

	@OnClick(R.id.imb_tixian_back)
	void backOnclick() {
		this.finish();
	}

	@Override
	protected void onResume() {
		init();
		super.onResume();
	}
}
