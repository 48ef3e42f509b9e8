// Stand-in for andbase's AbTask: a small working replacement written from this app's calls.
// execute runs the item's get() on a worker thread, then its update() on the main thread.
package com.ab.task;

import android.os.Handler;
import android.os.Looper;

public class AbTask {

	public static AbTask newInstance() {
		return new AbTask();
	}

	public void execute(AbTaskItem item) {
		final AbTaskListener l = item.listener;
		if (l == null) return;
		final Handler main = new Handler(Looper.getMainLooper());
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				l.get();
				main.post(new Runnable() {
					@Override
					public void run() {
						l.update();
					}
				});
			}
		}, "AbTask");
		t.setDaemon(true);
		t.start();
	}
}
