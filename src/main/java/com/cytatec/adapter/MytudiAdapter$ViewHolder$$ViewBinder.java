/*
 * Wires the three views of a MytudiAdapter row holder through ButterKnife: bind looks up each view
 * by resource id in the source and casts it into the holder's field, and unbind clears those
 * fields so the holder stops referencing the row's views.
 */
package com.cytatec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatec.weizhuan.R;

@SuppressWarnings("all")
/**
 * A class calls methods to bind views for a target.
 */
public class MytudiAdapter$ViewHolder$$ViewBinder<T extends MytudiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a row layout
    // lacking any of these ids stops binding; the quoted field name labels that failure.
    view = finder.findRequiredView(source, R.id.cirImg_touxiang, "field 'cirImg_touxiang'");
    target.cirImg_touxiang = finder.castView(view, R.id.cirImg_touxiang, "field 'cirImg_touxiang'");
    view = finder.findRequiredView(source, R.id.txt_tudi_name, "field 'txt_tudi_name'");
    target.txt_tudi_name = finder.castView(view, R.id.txt_tudi_name, "field 'txt_tudi_name'");
    view = finder.findRequiredView(source, R.id.txt_tudi_jiangli, "field 'txt_tudi_jiangli'");
    target.txt_tudi_jiangli = finder.castView(view, R.id.txt_tudi_jiangli, "field 'txt_tudi_jiangli'");
  }

  @Override public void unbind(T target) {
    target.cirImg_touxiang = null;
    target.txt_tudi_name = null;
    target.txt_tudi_jiangli = null;
  }
}
