/*
 * Builds and shows a styled dialog in the constructor, and callers then fill in the title, message
 * and buttons on the visible window. Both button setters go through addButton, which appends
 * equal-width buttons in call order. The order of the set calls therefore decides left-to-right
 * placement. Callers keep the MyDialog so their listeners can call dismiss.
 */
package com.cytatec.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.cytatec.weizhuan.R;

/**
 * A dialog with a title, a message and up to two buttons; shown as soon as it is built.
 */
public class MyDialog {
	Dialog ad;
	TextView title, message;
	LinearLayout buttonLayout;
	Context context;

	public MyDialog(Context context) {
		this.context = context;
		ad = new Dialog(context, R.style.MyDialog);
		ad.show();
		Window window = ad.getWindow();
		// The view lookups below only find views after this content is set, so they must stay
		// after this call.
		window.setContentView(R.layout.dialog);
		title = (TextView) window.findViewById(R.id.title);
		message = (TextView) window.findViewById(R.id.message);
		buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
		AbViewUtil.scaleContentView((LinearLayout) window.findViewById(R.id.dialog_layout));
	}

	public void setTitle(String s) {
		title.setText(s);
	}

	public void setMessage(String s) {
		message.setText(s);
	}

	/**
	 * Positive and negative buttons look the same; only the call order sets their position.
	 */
	public void setPositiveButton(String text, View.OnClickListener listener) {
		addButton(text, listener);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		addButton(text, listener);
	}

	private void addButton(String text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		// A width of 0 with weight 1 gives every button an equal share of the row; with two
		// buttons, each takes half.
		buttonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	public void dismiss() {
		ad.dismiss();
	}
}
