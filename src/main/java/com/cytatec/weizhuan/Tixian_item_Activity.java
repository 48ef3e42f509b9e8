/*
 * Shows a scaled, static layout whose cancel button closes the screen; it reads no data.
 */
package com.cytatec.weizhuan;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;

public class Tixian_item_Activity extends AbActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_tixian_item_);
		ButterKnife.bind(this);
		AbViewUtil.scaleContentView(
				(RelativeLayout) this.findViewById(R.id.item_layout));
	}
	@OnClick(R.id.btn_cannel)
	void cannelOnclick(){
		// finish without setResult hands any caller the default canceled result.
		this.finish();
	}
}
