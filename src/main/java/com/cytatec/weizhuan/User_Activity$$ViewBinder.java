/*
 * Connects User_Activity's views to its fields and click handlers. bind looks up each required
 * view in source, casts it into the matching target field, and attaches debounced click listeners
 * that call the target's handler methods. unbind clears the five view fields again. bind has to
 * run after the layout is set, because every lookup is required and fails when the view is absent.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class User_Activity$$ViewBinder<T extends User_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves views from source, which for an activity is the activity itself. The field
   * names in the description strings only appear in error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone'");
    target.txt_phone = finder.castView(view, R.id.txt_phone, "field 'txt_phone'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txt_sex'");
    target.txt_sex = finder.castView(view, R.id.txt_sex, "field 'txt_sex'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.img_level, "field 'img_level'");
    target.img_level = finder.castView(view, R.id.img_level, "field 'img_level'");
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txt_nickname'");
    target.txt_nickname = finder.castView(view, R.id.txt_nickname, "field 'txt_nickname'");
    // The logout button gets a click listener only; no field is stored for it.
    view = finder.findRequiredView(source, R.id.btn_unLogin, "method 'unLoginOnclick'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.unLoginOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update_pwd, "method 'btn_pwdOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_pwdOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.imb_user_back, "method 'backOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnclick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.txt_phone = null;
    target.txt_sex = null;
    target.img_header = null;
    target.img_level = null;
    target.txt_nickname = null;
  }
}
