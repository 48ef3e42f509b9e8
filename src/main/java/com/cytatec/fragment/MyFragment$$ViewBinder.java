/*
 * Connects a MyFragment's layout to its four display views and five clickable rows. bind finds
 * each required view by id in source, casts it to the field type and stores it, then sets
 * debouncing listeners that call the fragment's handlers. unbind clears only the four stored
 * views. bind has to run before the fragment's code that sets text and images on these fields.
 */
package com.cytatec.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cytatec.weizhuan.R;

public class MyFragment$$ViewBinder<T extends com.cytatec.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field txtLoginstate is filled from the id txt_my_nickName; the quoted name only labels
    // the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.txt_my_nickName, "field 'txtLoginstate'");
    target.txtLoginstate = finder.castView(view, R.id.txt_my_nickName, "field 'txtLoginstate'");
    view = finder.findRequiredView(source, R.id.txt_Mylevel, "field 'txt_Mylevel'");
    target.txt_Mylevel = finder.castView(view, R.id.txt_Mylevel, "field 'txt_Mylevel'");
    view = finder.findRequiredView(source, R.id.cirimg_head, "field 'cirimg_head'");
    target.cirimg_head = finder.castView(view, R.id.cirimg_head, "field 'cirimg_head'");
    // The level icon must be an ImageView, because showLevel sets its image resource and
    // visibility.
    view = finder.findRequiredView(source, R.id.img_my_level, "field 'img_level'");
    target.img_level = finder.castView(view, R.id.img_my_level, "field 'img_level'");
    view = finder.findRequiredView(source, R.id.layout_xiaoxi, "method 'xiaoxiOnclick'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.xiaoxiOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_xinshou, "method 'xinshouOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.xinshouOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fankui, "method 'fankuiOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.fankuiOnclick();
      }
    });
    // Clicks on the layout_login row, not on cirimg_head itself, reach cirimgOnclick; the head
    // image gets no listener here.
    view = finder.findRequiredView(source, R.id.layout_login, "method 'cirimgOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cirimgOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shezhi, "method 'shezhiOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shezhiOnclick();
      }
    });
  }

  /**
   * Only view fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtLoginstate = null;
    target.txt_Mylevel = null;
    target.cirimg_head = null;
    target.img_level = null;
  }
}
