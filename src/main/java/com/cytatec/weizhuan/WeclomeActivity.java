/*
 * Shows a three-page swipeable image intro and sends the user on to Welcome2Activity. onCreate
 * reads the isFirst flag from the app.cfg preferences, and when it is false it starts
 * Welcome2Activity and finishes. The pages are built by createView, where a ViewHolder binds each
 * page's views and one of its two buttons is hidden. Tapping a visible button calls enterOnclick,
 * which also moves on to Welcome2Activity. onResume and onPause report to MobclickAgent.
 */
package com.cytatec.weizhuan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.ab.view.sliding.AbSlidingPlayView;
import com.umeng.analytics.MobclickAgent;

public class WeclomeActivity extends Activity {

    @Bind(R.id.slidingPlayView)
    AbSlidingPlayView slidingPlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("app.cfg", MODE_PRIVATE);
        // A missing key counts as true, so a fresh install is treated as a first run.
        boolean isFirst = sp.getBoolean("isFirst", true);
        if (!isFirst) {
            startActivity(new Intent(WeclomeActivity.this, Welcome2Activity.class));
            finish();
        }

        setContentView(R.layout.activity_weclome);

        //绑定
        ButterKnife.bind(this);

        // slidingPlayView is set only by the bind above, so these calls must stay after it.
        slidingPlayView.addView(createView(R.drawable.pic1, false));
        slidingPlayView.addView(createView(R.drawable.pic2, false));
        // Only the third page passes true, so it alone shows btn_weixinlogin; the first two pages
        // show only btn_login.
        slidingPlayView.addView(createView(R.drawable.pic3, true));

        //设置图片高度和宽度
        slidingPlayView.setNavImageHeight(20);
        slidingPlayView.setNavImageWidth(20);
        //设置位置
        slidingPlayView.setNavHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        slidingPlayView.setNavPageResources(R.drawable.play_display, R.drawable.play_hide);
    }

	/**
	 * Inflates one page without a parent, binds it through a ViewHolder, sets its image and scales
	 * its layout with AbViewUtil before returning it; for example, createView(R.drawable.pic1,
	 * false) returns a page with only btn_login visible.
	 */
	View createView(int imgid, boolean isLast) {
        View v = LayoutInflater.from(this).inflate(R.layout.welcome_item, null);
        ViewHolder vh = new ViewHolder(v);
        vh.imageView.setImageResource(imgid);
        AbViewUtil.scaleContentView((RelativeLayout)v.findViewById(R.id.welcome_item_layout));

        if (isLast) {
            // INVISIBLE keeps the hidden button's space in the layout, so the button that stays
            // visible does not move.
            vh.btn_login.setVisibility(View.INVISIBLE);
        } else {
            vh.btn_weixinlogin.setVisibility(View.INVISIBLE);
        }
        return v;
    }

	/**
	 * Non-static inner class, so enterOnclick can call startActivity and finish on the enclosing
	 * activity.
	 */
	class ViewHolder {

        @Bind(R.id.imgTopText)
        ImageView imageView;

        @Bind(R.id.btn_login)
        Button btn_login;

        @Bind(R.id.btn_weixinlogin)
        Button btn_weixinlogin;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

		@OnClick({R.id.btn_login, R.id.btn_weixinlogin })
        void enterOnclick() {
			startActivity(new Intent(WeclomeActivity.this, Welcome2Activity.class));
			finish();
        }

	}

	@Override
	protected void onResume() {
		// MobclickAgent is called before the superclass method in both onResume and onPause.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
