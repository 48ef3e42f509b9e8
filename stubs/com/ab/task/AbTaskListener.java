// Stand-in for andbase's AbTaskListener: a small working replacement written from this app's calls.
package com.ab.task;

public class AbTaskListener {

	// Runs on a worker thread.
	public void get() {
	}

	// Runs on the main thread after get().
	public void update() {
	}
}
