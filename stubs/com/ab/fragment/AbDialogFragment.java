// Stand-in for andbase's AbDialogFragment: a small working replacement written from this app's calls.
// onLoad() runs once, the first time the dialog is resumed (after the caller has set the listener).
package com.ab.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;

public class AbDialogFragment extends DialogFragment {

	public interface AbDialogOnLoadListener {
		void onLoad();
	}

	private AbDialogOnLoadListener loadListener;
	private DialogInterface.OnCancelListener cancelListener;
	private boolean loaded, gone;

	public void setAbDialogOnLoadListener(AbDialogOnLoadListener l) {
		loadListener = l;
		if (isResumed()) load();
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener l) {
		cancelListener = l;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (gone) dismissAllowingStateLoss();
		else load();
	}

	private void load() {
		if (!loaded && loadListener != null) {
			loaded = true;
			loadListener.onLoad();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (cancelListener != null) cancelListener.onCancel(dialog);
	}

	// Safe more than once, before the dialog came up, and after its activity has gone.
	@Override
	public void dismiss() {
		gone = true;
		if (isAdded() && !isRemoving()) dismissAllowingStateLoss();
	}
}
