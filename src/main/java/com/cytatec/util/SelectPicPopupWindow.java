package com.cytatec.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ab.util.AbViewUtil;
import com.cytatec.weizhuan.R;

/**
 * Bottom sheet with the withdrawal amounts; amounts above the balance are shown disabled.
 * It holds its PopupWindow rather than extending it: the android-all jar also has a public
 * showAtLocation(IBinder, ...), which makes the callers' showAtLocation(findViewById(..), ...) ambiguous.
 */
public class SelectPicPopupWindow {
	private static final int[] IDS = {R.id.money_10, R.id.money_30, R.id.money_50, R.id.money_100, R.id.money_200};
	private static final int[] AMOUNTS = {10, 30, 50, 100, 200};
	private PopupWindow window;

	public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick, float balance) {
		View view = LayoutInflater.from(context).inflate(R.layout.activity_tixian_item_, null);
		AbViewUtil.scaleContentView((RelativeLayout) view.findViewById(R.id.item_layout));
		for (int i = 0; i < IDS.length; i++) {
			Button b = (Button) view.findViewById(IDS[i]);
			b.setOnClickListener(itemsOnClick);
			b.setEnabled(AMOUNTS[i] <= balance);
		}
		view.findViewById(R.id.btn_cannel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setAnimationStyle(R.style.AnimBottom);
		// A background lets a touch outside the sheet dismiss it.
		window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		window.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		window.dismiss();
	}
}
