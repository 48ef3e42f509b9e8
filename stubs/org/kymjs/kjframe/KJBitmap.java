// Stand-in for KJFrame's KJBitmap: a small working replacement written from this app's calls.
// Loads the image over HTTP off the main thread and sets it on the main thread.
package org.kymjs.kjframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.WeakHashMap;

public class KJBitmap {
	// the url each view last asked for, so a recycled list row keeps only its newest image
	static final Map<View, String> WANTED = new WeakHashMap<View, String>();

	public void display(final View view, final String url) {
		if (view == null || url == null || url.length() == 0) return;
		WANTED.put(view, url);
		KJHttp.POOL.execute(new Runnable() {
			public void run() {
				Bitmap bm = null;
				try {
					HttpURLConnection c = KJHttp.open(url);
					InputStream in = c.getInputStream();
					try {
						bm = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (bm == null) return;
				final Bitmap b = bm;
				KJHttp.MAIN.post(new Runnable() {
					public void run() {
						if (!url.equals(WANTED.get(view))) return;
						if (view instanceof ImageView) ((ImageView) view).setImageBitmap(b);
						else view.setBackground(new BitmapDrawable(view.getResources(), b));
					}
				});
			}
		});
	}
}
