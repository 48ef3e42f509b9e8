/*
 * Shows a loading dialog whose image background is the given frame animation. The animation is
 * started in onStart, so it begins each time the dialog is shown rather than when it is built.
 */
package com.cytatec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.cytatec.weizhuan.R;

/**
 * Loading dialog whose image runs the given frame animation while it is shown.
 */
public class CustomProgressDialog extends Dialog {
	private ImageView loadingIv;

	public CustomProgressDialog(Context context, int anim) {
		super(context, R.style.MyDialogStyle);
		setContentView(R.layout.progress_dialog);
		loadingIv = (ImageView) findViewById(R.id.loadingIv);
		// anim must name an animation-list drawable; onStart casts the background to
		// AnimationDrawable and fails otherwise.
		loadingIv.setBackgroundResource(anim);
	}

	@Override
	protected void onStart() {
		super.onStart();
		((AnimationDrawable) loadingIv.getBackground()).start();
	}
}
