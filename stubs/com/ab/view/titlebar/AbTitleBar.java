// Stand-in for andbase's AbTitleBar: only the type, which a field of the app declares.
package com.ab.view.titlebar;

import android.content.Context;
import android.widget.LinearLayout;

public class AbTitleBar extends LinearLayout {

	public AbTitleBar(Context context) {
		super(context);
	}
}
