// Stand-in for andbase's AbDialogUtil: a small working replacement written from this app's calls.
package com.ab.util;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import com.ab.fragment.AbLoadDialogFragment;

public class AbDialogUtil {
	public static final int ThemeLightPanel = android.R.style.Theme_Light_Panel;

	// Shown through the Activity's FragmentManager; the fragment comes up when the main looper
	// next runs, so a listener set right after this call is in place for onLoad().
	public static AbLoadDialogFragment showLoadDialog(Context context, int drawableId, String message, int theme) {
		AbLoadDialogFragment f = new AbLoadDialogFragment();
		Bundle args = new Bundle();
		args.putInt("drawable", drawableId);
		args.putString("message", message);
		f.setArguments(args);
		f.setStyle(DialogFragment.STYLE_NO_TITLE, theme);
		f.show(((Activity) context).getFragmentManager(), "AbLoadDialogFragment");
		return f;
	}
}
