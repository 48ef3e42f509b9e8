/*
 * Binds Xinshou_Activity's WebView field to R.id.web_xinshou and makes the back button call
 * backOnclick; unbind clears the WebView field.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class Xinshou_Activity$$ViewBinder<T extends com.cytatec.weizhuan.Xinshou_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_xinshou, "field 'xinshou_web'");
    target.xinshou_web = finder.castView(view, R.id.web_xinshou, "field 'xinshou_web'");
    // The back button is looked up only to attach its listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.imb_xinshou_back, "method 'backOnclick'");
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
    target.xinshou_web = null;
  }
}
