/*
 * Binds RegisterActivity's views for ButterKnife. bind fetches each required view by id, stores
 * the code button, the three text fields and the two layouts in the activity, and attaches
 * debounced click listeners that call btn_yanzhengOnclick, reg_Onclick and regbackOnclick. unbind
 * nulls the six stored fields and leaves the listeners in place.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click binding, so the view is fetched once and
    // reused for both.
    view = finder.findRequiredView(source, R.id.btn_reg_yanzheng, "field 'btn_yanzheng' and method 'btn_yanzhengOnclick'");
    target.btn_yanzheng = finder.castView(view, R.id.btn_reg_yanzheng, "field 'btn_yanzheng'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btn_yanzhengOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_tuiguang, "field 'tuiguang'");
    target.tuiguang = finder.castView(view, R.id.edit_tuiguang, "field 'tuiguang'");
    view = finder.findRequiredView(source, R.id.edit_yanzheng, "field 'edit_yanzheng'");
    target.edit_yanzheng = finder.castView(view, R.id.edit_yanzheng, "field 'edit_yanzheng'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.edit_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.reg_layout_bootom, "field 'bootom'");
    target.bootom = finder.castView(view, R.id.reg_layout_bootom, "field 'bootom'");
    view = finder.findRequiredView(source, R.id.reg_layout_header, "field 'header'");
    target.header = finder.castView(view, R.id.reg_layout_header, "field 'header'");
    // The register and back buttons only get listeners; no field keeps them, which is why unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'reg_Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reg_Onclick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_reg_back, "method 'regbackOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.regbackOnclick();
        }
      });
  }

  /**
   * Clears exactly the six fields bind assigned; ids and listeners on the views are left as they
   * are.
   */
  @Override public void unbind(T target) {
    target.btn_yanzheng = null;
    target.tuiguang = null;
    target.edit_yanzheng = null;
    target.phone = null;
    target.bootom = null;
    target.header = null;
  }
}
