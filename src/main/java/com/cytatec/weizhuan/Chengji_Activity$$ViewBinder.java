/*
 * Binds the report screen: bind stores the web view in its field and forwards back-button clicks
 * to imb_chengjiOnclick, and unbind clears the field.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Chengji_Activity$$ViewBinder<T extends Chengji_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_chengji, "field 'web_chengji'");
    target.web_chengji = finder.castView(view, R.id.web_chengji, "field 'web_chengji'");
    // The back button has only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.imb_chengji_back, "method 'imb_chengjiOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imb_chengjiOnclick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.web_chengji = null;
  }
}
