/*
 * Binds the eight views of a three-image news row to the fields of a
 * XinWenBaseAdapter.ViewholderImage and sends clicks on the share icon to the holder's Onclick;
 * unbind nulls the same eight fields.
 */
package com.cytatec.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cytatec.weizhuan.R;

public class XinWenBaseAdapter$ViewholderImage$$ViewBinder<T extends XinWenBaseAdapter.ViewholderImage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup finds the view by id in source and casts it to the field's type; if an id is
   * absent from the inflated layout, the finder throws with the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_dt_addtime'");
    target.txt_dt_addtime = finder.castView(view, R.id.txt_time, "field 'txt_dt_addtime'");
    // img_share is the only view here with a handler, so only its description mentions a method as
    // well as a field.
    view = finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'Onclick'");
    target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.Onclick();
        }
      });
    // The three image slots are looked up in the order 3, 2, 1; each lookup is independent, so
    // this order has no effect.
    view = finder.findRequiredView(source, R.id.toutiaodt_imgsrc3, "field 'toutiaodt_imagesrc3'");
    target.toutiaodt_imagesrc3 = finder.castView(view, R.id.toutiaodt_imgsrc3, "field 'toutiaodt_imagesrc3'");
    view = finder.findRequiredView(source, R.id.txt_sharecount, "field 'txt_dt_sharecount'");
    target.txt_dt_sharecount = finder.castView(view, R.id.txt_sharecount, "field 'txt_dt_sharecount'");
    view = finder.findRequiredView(source, R.id.toutiaodt_imgsrc2, "field 'toutiaodt_imagesrc2'");
    target.toutiaodt_imagesrc2 = finder.castView(view, R.id.toutiaodt_imgsrc2, "field 'toutiaodt_imagesrc2'");
    view = finder.findRequiredView(source, R.id.toutiaodt_imgsrc1, "field 'toutiaodt_imagesrc1'");
    target.toutiaodt_imagesrc1 = finder.castView(view, R.id.toutiaodt_imgsrc1, "field 'toutiaodt_imagesrc1'");
    view = finder.findRequiredView(source, R.id.txt_readcount, "field 'txt_dt_readcount'");
    target.txt_dt_readcount = finder.castView(view, R.id.txt_readcount, "field 'txt_dt_readcount'");
    view = finder.findRequiredView(source, R.id.toutiaodt_title, "field 'toutiaodt_title'");
    target.toutiaodt_title = finder.castView(view, R.id.toutiaodt_title, "field 'toutiaodt_title'");
  }

  /**
   * Clears all eight fields that bind assigned, so a holder kept after unbinding no longer points
   * at the row's views.
   */
  @Override public void unbind(T target) {
    target.txt_dt_addtime = null;
    target.img_share = null;
    target.toutiaodt_imagesrc3 = null;
    target.txt_dt_sharecount = null;
    target.toutiaodt_imagesrc2 = null;
    target.toutiaodt_imagesrc1 = null;
    target.txt_dt_readcount = null;
    target.toutiaodt_title = null;
  }
}
