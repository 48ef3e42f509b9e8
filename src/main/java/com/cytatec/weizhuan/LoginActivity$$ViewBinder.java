/*
 * Connects the login screen's views to its activity. bind looks up each view by id in the source,
 * stores five of them in the activity's fields, and attaches click listeners that call six handler
 * methods. unbind clears those five fields. Three ids (the login button, the back control and the
 * register link) get only a listener, so unbind has nothing of theirs to clear.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field or method
    // in that error; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.edit_loginname, "field 'phone'");
    target.phone = finder.castView(view, R.id.edit_loginname, "field 'phone'");
    // This one view is both the txt_to_phone field and the trigger for tophoneOnclick, so the same
    // local also receives the listener below.
    view = finder.findRequiredView(source, R.id.txt_to_phone, "field 'txt_to_phone' and method 'tophoneOnclick'");
    target.txt_to_phone = finder.castView(view, R.id.txt_to_phone, "field 'txt_to_phone'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tophoneOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_yanzheng, "field 'btn_yanzheng' and method 'btn_yanzhengOnclick'");
    target.btn_yanzheng = finder.castView(view, R.id.btn_login_yanzheng, "field 'btn_yanzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_yanzhengOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_pwdtologin, "field 'pwdtologin' and method 'pwdtoOnclick'");
    target.pwdtologin = finder.castView(view, R.id.txt_pwdtologin, "field 'pwdtologin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pwdtoOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_loginpwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.edit_loginpwd, "field 'pwd'");
    // From here on, views are looked up only to attach listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'btnloginOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnloginOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_back, "method 'loginbackOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginbackOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toregister, "method 'toregOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toregOnclick();
      }
    });
  }

  /**
   * Nulls the five view fields, so the activity holds none of these views afterwards; bind must
   * run again before they are used.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.txt_to_phone = null;
    target.btn_yanzheng = null;
    target.pwdtologin = null;
    target.pwd = null;
  }
}
