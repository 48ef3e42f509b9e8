// Stand-in for andbase's AbPullToRefreshView: a small working replacement written from this app's calls.
// Wraps one list (from the layout). A drag down of more than 50dp, begun while the list shows its first
// row, calls the header listener on release; a drag up begun while it shows its last row calls the
// footer listener. Header/footer show a progress bar until onHeaderRefreshFinish/onFooterLoadFinish.
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbPullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}

	static class StateView extends LinearLayout {
		final ProgressBar bar;

		StateView(Context context, String text) {
			super(context);
			setGravity(Gravity.CENTER);
			int p = (int) (10 * context.getResources().getDisplayMetrics().density);
			setPadding(p, p, p, p);
			bar = new ProgressBar(context);
			bar.setIndeterminate(true);
			addView(bar, new LayoutParams(4 * p, 4 * p));
			TextView tv = new TextView(context);
			tv.setText(text);
			tv.setPadding(p, 0, 0, 0);
			addView(tv);
			setVisibility(GONE);
		}
	}

	public static class HeaderView extends StateView {
		HeaderView(Context context) {
			super(context, "正在刷新...");
		}

		public void setHeaderProgressBarDrawable(Drawable d) {
			bar.setIndeterminateDrawable(d);
		}
	}

	public static class FooterView extends StateView {
		FooterView(Context context) {
			super(context, "正在加载...");
		}

		public void setFooterProgressBarDrawable(Drawable d) {
			bar.setIndeterminateDrawable(d);
		}
	}

	private final HeaderView header;
	private final FooterView footer;
	private OnHeaderRefreshListener headerListener;
	private OnFooterLoadListener footerListener;
	private boolean refreshing, loading, atTop, atBottom;
	private float downY;
	private final float pull;

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pull = 50 * context.getResources().getDisplayMetrics().density;
		header = new HeaderView(context);
		footer = new FooterView(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 1; i < getChildCount(); i++) {
			LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
			lp.height = 0;
			lp.weight = 1;
		}
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public HeaderView getHeaderView() {
		return header;
	}

	public FooterView getFooterView() {
		return footer;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener l) {
		headerListener = l;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener l) {
		footerListener = l;
	}

	public void onHeaderRefreshFinish() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	public void onFooterLoadFinish() {
		loading = false;
		footer.setVisibility(GONE);
	}

	/**
	 * Unlike andbase's view, nothing here follows the finger or intercepts the drag: the gesture
	 * is only measured from down to up, and every event still reaches the children, so the list
	 * scrolls during the pull.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
			atTop = atEdge(-1);
			atBottom = atEdge(1);
		} else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
			float dy = e.getY() - downY;
			if (dy > pull && atTop && !refreshing && headerListener != null) {
				refreshing = true;
				header.setVisibility(VISIBLE);
				headerListener.onHeaderRefresh(this);
			} else if (-dy > pull && atBottom && !loading && footerListener != null) {
				loading = true;
				footer.setVisibility(VISIBLE);
				footerListener.onFooterLoad(this);
			}
		}
		return super.dispatchTouchEvent(e);
	}

	// True when the content cannot scroll further in the direction (-1 up to its first row, 1 down to its last).
	private boolean atEdge(int direction) {
		View content = getChildCount() > 2 ? getChildAt(1) : null;
		if (content instanceof AbsListView) {
			AbsListView list = (AbsListView) content;
			return (direction < 0 || list.getCount() > 0) && !list.canScrollList(direction);
		}
		return content != null && !content.canScrollVertically(direction);
	}
}
