/*
 * Binds Xiaoxi_Activity's message list and empty-state text, and wires its input. An item click
 * passes the row position to onitemClick, and the back button calls backOnclick.
 * ButterKnife.bind(this) runs this after setContentView, so every looked-up view already exists.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class Xiaoxi_Activity$$ViewBinder<T extends com.cytatec.weizhuan.Xiaoxi_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_xiaoxi, "field 'list_xiaoxi' and method 'onitemClick'");
    target.list_xiaoxi = finder.castView(view, R.id.list_xiaoxi, "field 'list_xiaoxi'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is passed on, and onitemClick uses it to look the item up in the
          // adapter's list.
          target.onitemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_xiaoxi_none, "field 'txt_xiaoxi_none'");
    target.txt_xiaoxi_none = finder.castView(view, R.id.txt_xiaoxi_none, "field 'txt_xiaoxi_none'");
    // The back button is looked up only to attach its listener and is not stored in a field, which
    // is why unbind clears just two fields.
    view = finder.findRequiredView(source, R.id.imb_xiaoxi_back, "method 'backOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backOnclick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.list_xiaoxi = null;
    target.txt_xiaoxi_none = null;
  }
}
