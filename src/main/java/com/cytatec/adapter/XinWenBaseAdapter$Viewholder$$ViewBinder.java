/*
 * Binds the six views of a plain news row to the fields of a XinWenBaseAdapter.Viewholder and
 * sends clicks on the share icon to its Onclick method; unbind clears the same fields.
 */
package com.cytatec.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cytatec.weizhuan.R;

public class XinWenBaseAdapter$Viewholder$$ViewBinder<T extends XinWenBaseAdapter.Viewholder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source through the finder, which throws with the quoted
   * description if the id is missing, and is then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_dtaddtime, "field 'txt_addtime'");
    target.txt_addtime = finder.castView(view, R.id.txt_dtaddtime, "field 'txt_addtime'");
    // The share icon is stored in tj_img and also gets the click listener, so its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.tj_img, "field 'tj_img' and method 'Onclick'");
    target.tj_img = finder.castView(view, R.id.tj_img, "field 'tj_img'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.Onclick();
        }
      });
    view = finder.findRequiredView(source, R.id.toutiaop_imgsrc, "field 'toutiaop_imagesrc'");
    target.toutiaop_imagesrc = finder.castView(view, R.id.toutiaop_imgsrc, "field 'toutiaop_imagesrc'");
    view = finder.findRequiredView(source, R.id.txt_dtread_count, "field 'txt_read_count'");
    target.txt_read_count = finder.castView(view, R.id.txt_dtread_count, "field 'txt_read_count'");
    view = finder.findRequiredView(source, R.id.toutiaop_title, "field 'toutiaop_title'");
    target.toutiaop_title = finder.castView(view, R.id.toutiaop_title, "field 'toutiaop_title'");
    view = finder.findRequiredView(source, R.id.txt_dtshare_count, "field 'txt_share_count'");
    target.txt_share_count = finder.castView(view, R.id.txt_dtshare_count, "field 'txt_share_count'");
  }

  /**
   * Nulls every field set by bind so the holder no longer holds the views; the click listener set
   * in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.txt_addtime = null;
    target.tj_img = null;
    target.toutiaop_imagesrc = null;
    target.txt_read_count = null;
    target.toutiaop_title = null;
    target.txt_share_count = null;
  }
}
