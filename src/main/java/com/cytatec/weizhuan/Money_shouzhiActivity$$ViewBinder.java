/*
 * Binds the views of Money_shouzhiActivity's layout to its fields and routes their clicks to its
 * handler methods. Each description string passed to findRequiredView names the field or method
 * that needed the view, so a missing view is reported with that name. The binding must run before
 * the activity touches any bound field.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

//组件绑定类
public class Money_shouzhiActivity$$ViewBinder<T extends Money_shouzhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both rad_renwu and rad_tixian call the same radioClick. That method decides which tab is
    // active by reading the radio group's checked id, not by looking at which view was clicked.
    view = finder.findRequiredView(source, R.id.rad_renwu, "field 'rad_renwu' and method 'radioClick'");
    target.rad_renwu = finder.castView(view, R.id.rad_renwu, "field 'rad_renwu'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.radioClick();
      }
    });
    view = finder.findRequiredView(source, R.id.Rg_shouzhi, "field 'rg_shouzhi'");
    target.rg_shouzhi = finder.castView(view, R.id.Rg_shouzhi, "field 'rg_shouzhi'");
    view = finder.findRequiredView(source, R.id.lv_shouzhi, "field 'lv_shouzhi'");
    target.lv_shouzhi = finder.castView(view, R.id.lv_shouzhi, "field 'lv_shouzhi'");
    view = finder.findRequiredView(source, R.id.txt_none, "field 'txt_none'");
    target.txt_none = finder.castView(view, R.id.txt_none, "field 'txt_none'");
    view = finder.findRequiredView(source, R.id.rad_tixian, "field 'rad_tixian' and method 'radioClick'");
    target.rad_tixian = finder.castView(view, R.id.rad_tixian, "field 'rad_tixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.radioClick();
      }
    });
    // The back view only gets a click listener and is not stored in a field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.shouzhi_back, "method 'backOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnclick();
      }
    });
  }

  /**
   * Clears exactly the five fields assigned in bind. The click listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.rad_renwu = null;
    target.rg_shouzhi = null;
    target.lv_shouzhi = null;
    target.txt_none = null;
    target.rad_tixian = null;
  }
}
