/*
 * Wires the settings screen's views to a Shezhi_Activity target. bind looks up each required view
 * by id in the source and stores the push checkbox in the target's field. It then attaches
 * listeners that pass checked-state changes and clicks to the target's handler methods. unbind
 * clears only that stored field; the listeners stay on the views.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

public class Shezhi_Activity$$ViewBinder<T extends Shezhi_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so the layout must
    // contain this checkbox. It is found once and serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.radio_recive, "field 'rad_Recive' and method 'onstatechange'");
    target.rad_Recive = finder.castView(view, R.id.radio_recive, "field 'rad_Recive'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(
        CompoundButton p0,
        boolean p1
      ) {
        // Both listener arguments are ignored; onstatechange reads the checkbox's current state
        // itself.
        target.onstatechange();
      }
    });
    view = finder.findRequiredView(source, R.id.about_me_layout, "method 'aboutOnclick'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.aboutOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.update_layout, "method 'shezhiOnclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shezhiOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.imb_shezhi_back, "method 'backOnclick'");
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
    target.rad_Recive = null;
  }
}
