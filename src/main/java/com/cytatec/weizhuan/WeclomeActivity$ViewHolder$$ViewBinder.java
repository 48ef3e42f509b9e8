/*
 * Binds one welcome page's ViewHolder to its inflated welcome_item view. The image and the two
 * buttons are looked up by id and stored on the holder, and both buttons send clicks to
 * enterOnclick. The ViewHolder constructor triggers this through ButterKnife.bind(this, v), so the
 * fields are already set when createView uses them.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class WeclomeActivity$ViewHolder$$ViewBinder<T extends com.cytatec.weizhuan.WeclomeActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgTopText, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imgTopText, "field 'imageView'");
    // Each button gets its own debouncing listener, but both call the same enterOnclick.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'enterOnclick'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is ignored, so which button was tapped makes no difference to
        // enterOnclick.
        @Override public void doClick(
          View p0
        ) {
          target.enterOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_weixinlogin, "field 'btn_weixinlogin' and method 'enterOnclick'");
    target.btn_weixinlogin = finder.castView(view, R.id.btn_weixinlogin, "field 'btn_weixinlogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.enterOnclick();
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.btn_login = null;
    target.btn_weixinlogin = null;
  }
}
