// Stand-in for andbase's AbViewUtil: a small working replacement written from this app's calls.
// Scales a view tree from the AbAppConfig design width to the screen width.
package com.ab.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.global.AbAppConfig;

public class AbViewUtil {

	public static void scaleContentView(View view) {
		if (view == null) return;
		float s = (float) view.getContext().getResources().getDisplayMetrics().widthPixels / AbAppConfig.UI_WIDTH;
		if (s != 1f) scale(view, s);
	}

	private static void scale(View v, float s) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null) {
			if (lp.width > 0) lp.width = Math.round(lp.width * s);
			if (lp.height > 0) lp.height = Math.round(lp.height * s);
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
				m.setMargins(Math.round(m.leftMargin * s), Math.round(m.topMargin * s),
						Math.round(m.rightMargin * s), Math.round(m.bottomMargin * s));
			}
			v.setLayoutParams(lp);
		}
		v.setPadding(Math.round(v.getPaddingLeft() * s), Math.round(v.getPaddingTop() * s),
				Math.round(v.getPaddingRight() * s), Math.round(v.getPaddingBottom() * s));
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * s);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) scale(g.getChildAt(i), s);
		}
	}
}
