/*
 * Binds Register_pwd_Activity for ButterKnife. bind stores the confirm, password and phone fields
 * in the activity and routes the skip and finish buttons through debounced listeners to
 * tiaoguoOnclick and finishOnclick. unbind nulls the three fields.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Register_pwd_Activity$$ViewBinder<T extends Register_pwd_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without any of these ids fails during bind.
    view = finder.findRequiredView(source, R.id.edit_pwd_repwd, "field 'repwd'");
    target.repwd = finder.castView(view, R.id.edit_pwd_repwd, "field 'repwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd_pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.edit_pwd_pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd_phone, "field 'pwd_phone'");
    target.pwd_phone = finder.castView(view, R.id.edit_pwd_phone, "field 'pwd_phone'");
    // The two buttons get listeners only; no field holds them.
    view = finder.findRequiredView(source, R.id.btn_tiaoguo, "method 'tiaoguoOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tiaoguoOnclick();
        }
      });
    // btn_finish calls finishOnclick, which validates the input before anything is sent. Debouncing
    // drops a second tap within the same frame.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'finishOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finishOnclick();
        }
      });
  }

  /**
   * Listeners attached in bind remain on the views after this.
   */
  @Override public void unbind(T target) {
    target.repwd = null;
    target.pwd = null;
    target.pwd_phone = null;
  }
}
