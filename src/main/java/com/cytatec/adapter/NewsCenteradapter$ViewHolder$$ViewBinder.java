/*
 * Binds the time and title text views of a NewsCenteradapter row holder: bind finds each by id in
 * the source and casts it into the matching field, and unbind sets both fields back to null.
 */
package com.cytatec.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatec.weizhuan.R;

@SuppressWarnings("all")
/**
 * A class calls methods to bind views for a target.
 */
public class NewsCenteradapter$ViewHolder$$ViewBinder<T extends NewsCenteradapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_xiaoxi_time, "field 'txt_xiaoxi_time'");
    target.txt_xiaoxi_time = finder.castView(view, R.id.txt_xiaoxi_time, "field 'txt_xiaoxi_time'");
    view = finder.findRequiredView(source, R.id.txt_xiaoxi_title, "field 'txt_xiaoxi_title'");
    target.txt_xiaoxi_title = finder.castView(view, R.id.txt_xiaoxi_title, "field 'txt_xiaoxi_title'");
  }

  @Override public void unbind(T target) {
    target.txt_xiaoxi_time = null;
    target.txt_xiaoxi_title = null;
  }
}
