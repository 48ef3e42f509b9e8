/*
 * Stores the web view on the target and routes debounced clicks on the back view to
 * huodongOnclick; unbind clears the web view field but leaves the click listener set.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HuodongwebActivity$$ViewBinder<T extends HuodongwebActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails here if the layout has no such view.
    view = finder.findRequiredView(source, R.id.web_huodong, "field 'web_huodong'");
    target.web_huodong = finder.castView(view, R.id.web_huodong, "field 'web_huodong'");
    view = finder.findRequiredView(source, R.id.imb_huodong_back, "method 'huodongOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.huodongOnclick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.web_huodong = null;
  }
}
