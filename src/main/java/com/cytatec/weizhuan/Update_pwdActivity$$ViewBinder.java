/*
 * Binds the three input fields and the code-request button of Update_pwdActivity. It forwards
 * clicks on that button, the back button and the change-password button to the target. The
 * code-request button is both a stored field and a click source, because the countdown rewrites
 * its text and clickability. unbind nulls only the four stored fields.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;

public class Update_pwdActivity$$ViewBinder<T extends Update_pwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_update_pwd, "field 'edit_pwd'");
    target.edit_pwd = finder.castView(view, R.id.edit_update_pwd, "field 'edit_pwd'");
    // Clicks go to updateOnclick, which requests a new code; the activity makes this button
    // unclickable while its countdown runs.
    view = finder.findRequiredView(source, R.id.btn_update_yanzheng, "field 'btn_yanzheng' and method 'updateOnclick'");
    target.btn_yanzheng = finder.castView(view, R.id.btn_update_yanzheng, "field 'btn_yanzheng'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_update_repwd, "field 'edit_repwd'");
    target.edit_repwd = finder.castView(view, R.id.edit_update_repwd, "field 'edit_repwd'");
    view = finder.findRequiredView(source, R.id.edit_update_yanzheng, "field 'edit_yanzheng'");
    target.edit_yanzheng = finder.castView(view, R.id.edit_update_yanzheng, "field 'edit_yanzheng'");
    view = finder.findRequiredView(source, R.id.imb_update_back, "method 'backOnclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backOnclick();
        }
      });
    // btn_update_pwd is looked up only for its listener and is never stored, unlike
    // btn_update_yanzheng.
    view = finder.findRequiredView(source, R.id.btn_update_pwd, "method 'btnupdate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnupdate();
        }
      });
  }

  @Override public void unbind(T target) {
    target.edit_pwd = null;
    target.btn_yanzheng = null;
    target.edit_repwd = null;
    target.edit_yanzheng = null;
  }
}
