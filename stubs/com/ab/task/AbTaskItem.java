// Stand-in for andbase's AbTaskItem: a small working replacement written from this app's calls.
package com.ab.task;

public class AbTaskItem {
	AbTaskListener listener;

	public void setListener(AbTaskListener listener) {
		this.listener = listener;
	}
}
