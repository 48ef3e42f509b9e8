/*
 * Forwards clicks on the help and back buttons of Shoutu_Activity to its helpOnclick and
 * backOnclick methods. No fields are stored, so unbind has nothing to clear.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;

public class Shoutu_Activity$$ViewBinder<T extends Shoutu_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if this id is missing, so the layout the activity sets must contain
    // both buttons.
    view = finder.findRequiredView(source, R.id.imb_help, "method 'helpOnclick'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.helpOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.imb_shoutu_back, "method 'backOnclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backOnclick();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
