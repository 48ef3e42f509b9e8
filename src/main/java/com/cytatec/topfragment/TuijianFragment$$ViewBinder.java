/*
 * Binds the pull-to-refresh container and the list view from the given source into a
 * TuijianFragment. It routes each list item click to the fragment's showitem with the clicked
 * position. unbind clears both fields. findRequiredView fails fast when either id is missing, and
 * castView converts the found view to the field's type.
 */
package com.cytatec.topfragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ab.view.pullview.AbPullToRefreshView;
import com.cytatec.weizhuan.R;

public class TuijianFragment$$ViewBinder<T extends TuijianFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    // Only the position is forwarded. The parent, view and row id are ignored, so showitem must
    // index its own data by position.
    view = finder.findRequiredView(source, R.id.lv_showmain, "field 'lv_showmain' and method 'showitem'");
    target.lv_showmain = finder.castView(view, R.id.lv_showmain, "field 'lv_showmain'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.showitem(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.refreshView = null;
    target.lv_showmain = null;
  }
}
