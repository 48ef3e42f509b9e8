/*
 * Connects the four views of a Shouzhi2Adapter row holder: bind resolves each resource id in the
 * source and casts the view into its field, and unbind sets all four fields back to null.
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
public class Shouzhi2Adapter$ViewHolder$$ViewBinder<T extends Shouzhi2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names do not follow the ids: shouzhi2_state fills tixianzhuangtai and
    // shouzhi2_moneyCount fills shenqingzhuangtai, matching the @Bind annotations in the holder.
    view = finder.findRequiredView(source, R.id.shouzhi2_state, "field 'tixianzhuangtai'");
    target.tixianzhuangtai = finder.castView(view, R.id.shouzhi2_state, "field 'tixianzhuangtai'");
    view = finder.findRequiredView(source, R.id.shouzhi2_moneyCount, "field 'shenqingzhuangtai'");
    target.shenqingzhuangtai = finder.castView(view, R.id.shouzhi2_moneyCount, "field 'shenqingzhuangtai'");
    view = finder.findRequiredView(source, R.id.shouzhi2_time, "field 'shouzhi2_time'");
    target.shouzhi2_time = finder.castView(view, R.id.shouzhi2_time, "field 'shouzhi2_time'");
    // castView assigns into an ImageView field here, so img_tixianstate must name an ImageView in
    // the row layout.
    view = finder.findRequiredView(source, R.id.img_tixianstate, "field 'img_tixianstate'");
    target.img_tixianstate = finder.castView(view, R.id.img_tixianstate, "field 'img_tixianstate'");
  }

  @Override public void unbind(T target) {
    target.tixianzhuangtai = null;
    target.shenqingzhuangtai = null;
    target.shouzhi2_time = null;
    target.img_tixianstate = null;
  }
}
