/*
 * Forwards clicks on btn_cannel to Tixian_item_Activity.cannelOnclick through a debouncing
 * listener. Nothing is stored on the target, so unbind is empty.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;

public class Tixian_item_Activity$$ViewBinder<T extends Tixian_item_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks btn_cannel.
    view = finder.findRequiredView(source, R.id.btn_cannel, "method 'cannelOnclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cannelOnclick();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
