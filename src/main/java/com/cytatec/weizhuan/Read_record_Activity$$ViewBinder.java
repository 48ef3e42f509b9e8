/*
 * Wires Read_record_Activity's views for ButterKnife: bind stores the list view in the activity's
 * field and routes taps on the back button to read_backOnclick, and unbind clears the field again.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Read_record_Activity$$ViewBinder<T extends Read_record_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during bind if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.lv_read, "field 'lv_read'");
    target.lv_read = finder.castView(view, R.id.lv_read, "field 'lv_read'");
    view = finder.findRequiredView(source, R.id.imb_read_back, "method 'read_backOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.read_backOnclick();
        }
      });
  }

  /**
   * Only the field is cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.lv_read = null;
  }
}
