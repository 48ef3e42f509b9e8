/*
 * Wires the withdrawal screen's views into its activity. bind looks up each required view in the
 * source, casts it into the matching activity field and attaches listeners that forward to the
 * activity's handlers; unbind clears those fields again. The account, real-name and amount fields
 * forward text changes, and the amount field and the submit and back buttons forward clicks, so
 * user input reaches the activity only after bind has run.
 */
package com.cytatec.weizhuan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Aplay_get_moneyActivity$$ViewBinder<T extends Aplay_get_moneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout. The
    // same view object is then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.aplay_tixian_zhanghao, "field 'zhanghao' and method 'zhanghaochanged'");
    target.zhanghao = finder.castView(view, R.id.aplay_tixian_zhanghao, "field 'zhanghao'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.zhanghaochanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.aplay_btn_tixian, "field 'btn_tixian' and method 'tixianOnclick'");
    target.btn_tixian = finder.castView(view, R.id.aplay_btn_tixian, "field 'btn_tixian'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tixianOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.aplay_flag, "field 'aplay_flag'");
    target.aplay_flag = finder.castView(view, R.id.aplay_flag, "field 'aplay_flag'");
    view = finder.findRequiredView(source, R.id.aplay_tixian_yue, "field 'yue'");
    target.yue = finder.castView(view, R.id.aplay_tixian_yue, "field 'yue'");
    view = finder.findRequiredView(source, R.id.aplay_tixian_shiming, "field 'shiming' and method 'shimingchanged'");
    target.shiming = finder.castView(view, R.id.aplay_tixian_shiming, "field 'shiming'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.shimingchanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The amount field gets both a click listener and a text watcher on the same view. Tapping it
    // opens the picker, and any text put into it re-checks the submit button.
    view = finder.findRequiredView(source, R.id.aplay_tixian_jine, "field 'aplay_jine', method 'jineOnclick', and method 'aplay_jinechanged'");
    target.aplay_jine = finder.castView(view, R.id.aplay_tixian_jine, "field 'aplay_jine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jineOnclick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.aplay_jinechanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The back button is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.aplay_tixian_back, "method 'backOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backOnclick();
      }
    });
  }

  /**
   * Nulls each of the six view fields that bind assigned; the listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.zhanghao = null;
    target.btn_tixian = null;
    target.aplay_flag = null;
    target.yue = null;
    target.shiming = null;
    target.aplay_jine = null;
  }
}
