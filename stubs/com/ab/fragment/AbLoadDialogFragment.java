// Stand-in for andbase's AbLoadDialogFragment: a small working replacement written from this app's calls.
// A progress dialog: an indeterminate ProgressBar with the given drawable and a message.
package com.ab.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbLoadDialogFragment extends AbDialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(30, 30, 30, 30);
		ProgressBar bar = new ProgressBar(getActivity());
		bar.setIndeterminate(true);
		int drawable = args == null ? 0 : args.getInt("drawable");
		if (drawable != 0) bar.setIndeterminateDrawable(getResources().getDrawable(drawable));
		layout.addView(bar);
		String message = args == null ? null : args.getString("message");
		if (!TextUtils.isEmpty(message)) {
			TextView text = new TextView(getActivity());
			text.setText(message);
			text.setPadding(0, 20, 0, 0);
			layout.addView(text);
		}
		return layout;
	}
}
