/*
 * Binds Tixian_Activity's clickable apply layout and three text views by id, and forwards clicks
 * on the apply, WeChat and back views to the target's handlers. Each click listener is a
 * DebouncingOnClickListener, so a second tap before the main loop runs again is dropped. unbind
 * nulls the four stored fields but leaves the listeners on the views.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;

public class Tixian_Activity$$ViewBinder<T extends Tixian_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the aplay_layout field and the aplayOnclick listener, so the same
    // view object gets both.
    view = finder.findRequiredView(source, R.id.aplay_layout, "field 'aplay_layout' and method 'aplayOnclick'");
    target.aplay_layout = finder.castView(view, R.id.aplay_layout, "field 'aplay_layout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.aplayOnclick();
        }
      });
    // The three text views get fields only, no listeners; Tixian_Activity fills them from saved
    // preferences.
    view = finder.findRequiredView(source, R.id.tixian_yue, "field 'tixian_yue'");
    target.tixian_yue = finder.castView(view, R.id.tixian_yue, "field 'tixian_yue'");
    view = finder.findRequiredView(source, R.id.tixian_fencheng, "field 'tixian_fencheng'");
    target.tixian_fencheng = finder.castView(view, R.id.tixian_fencheng, "field 'tixian_fencheng'");
    view = finder.findRequiredView(source, R.id.tixian_shouyi, "field 'tixian_shouyi'");
    target.tixian_shouyi = finder.castView(view, R.id.tixian_shouyi, "field 'tixian_shouyi'");
    view = finder.findRequiredView(source, R.id.wechat_layout, "method 'wechatOnclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wechatOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.imb_tixian_back, "method 'backOnclick'");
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
    target.aplay_layout = null;
    target.tixian_yue = null;
    target.tixian_fencheng = null;
    target.tixian_shouyi = null;
  }
}
