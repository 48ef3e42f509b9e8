// Stand-in for KJFrame's HttpCallBack: a small working replacement written from this app's calls.
// Every method is called on the main thread.
package org.kymjs.kjframe.http;

public class HttpCallBack {
	public void onSuccess(String t) {
	}

	public void onSuccess(byte[] t) {
	}

	public void onFailure(int errorNo, String strMsg) {
	}

	public void onLoading(long count, long current) {
	}

	public void onFinish() {
	}
}
