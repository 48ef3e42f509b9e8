// Stand-in for KJFrame's KJHttp: a small working replacement written from this app's calls.
// Real HTTP through java.net on a small thread pool; callbacks on the main thread.
package org.kymjs.kjframe;

import android.os.Handler;
import android.os.Looper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each request on a shared three-thread pool through HttpURLConnection, then posts callbacks
 * to the main thread: onSuccess then onFinish on a 2xx reply, or onFailure then onFinish on other
 * statuses or an IOException. post sends params as a UTF-8 form body; download saves to path,
 * reports onLoading per read, then passes the file's bytes to onSuccess.
 */
public class KJHttp {
	static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	static final Handler MAIN = new Handler(Looper.getMainLooper());

	public void post(final String url, final HttpParams params, final HttpCallBack cb) {
		POOL.execute(new Runnable() {
			public void run() {
				try {
					StringBuilder sb = new StringBuilder();
					for (Map.Entry<String, String> e : params.map.entrySet()) {
						if (sb.length() > 0) sb.append('&');
						sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
					}
					byte[] body = sb.toString().getBytes("UTF-8");
					HttpURLConnection c = open(url);
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream os = c.getOutputStream();
					os.write(body);
					os.close();
					int code = c.getResponseCode();
					if (code / 100 != 2) {
						fail(cb, code, c.getResponseMessage());
						return;
					}
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					copy(c.getInputStream(), bos, -1, null);
					final String s = bos.toString("UTF-8");
					MAIN.post(new Runnable() {
						public void run() {
							cb.onSuccess(s);
							cb.onFinish();
						}
					});
				} catch (IOException e) {
					fail(cb, -1, e.getMessage());
				}
			}
		});
	}

	public void download(final String path, final String url, final HttpCallBack cb) {
		POOL.execute(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = open(url);
					int code = c.getResponseCode();
					if (code / 100 != 2) {
						fail(cb, code, c.getResponseMessage());
						return;
					}
					FileOutputStream fos = new FileOutputStream(path);
					try {
						copy(c.getInputStream(), fos, c.getContentLengthLong(), cb);
					} finally {
						fos.close();
					}
					final byte[] data = Files.readAllBytes(Paths.get(path));
					MAIN.post(new Runnable() {
						public void run() {
							cb.onSuccess(data);
							cb.onFinish();
						}
					});
				} catch (IOException e) {
					fail(cb, -1, e.getMessage());
				}
			}
		});
	}

	static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(15000);
		c.setReadTimeout(30000);
		return c;
	}

	static void copy(InputStream in, OutputStream out, final long total, final HttpCallBack cb) throws IOException {
		byte[] buf = new byte[16384];
		long done = 0;
		int n;
		try {
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				if (cb != null) {
					final long cur = done;
					MAIN.post(new Runnable() {
						public void run() {
							cb.onLoading(total, cur);
						}
					});
				}
			}
		} finally {
			in.close();
		}
	}

	static void fail(final HttpCallBack cb, final int code, final String msg) {
		MAIN.post(new Runnable() {
			public void run() {
				cb.onFailure(code, msg);
				cb.onFinish();
			}
		});
	}
}
