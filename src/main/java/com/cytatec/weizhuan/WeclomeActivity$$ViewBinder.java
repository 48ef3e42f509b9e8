/*
 * Connects WeclomeActivity's slidingPlayView field to the view with id R.id.slidingPlayView when
 * ButterKnife.bind(this) runs in onCreate, and clears the field again on unbind.
 */
package com.cytatec.weizhuan;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class WeclomeActivity$$ViewBinder<T extends com.cytatec.weizhuan.WeclomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.slidingPlayView, "field 'slidingPlayView'");
    target.slidingPlayView = finder.castView(view, R.id.slidingPlayView, "field 'slidingPlayView'");
  }

  @Override public void unbind(T target) {
    target.slidingPlayView = null;
  }
}
