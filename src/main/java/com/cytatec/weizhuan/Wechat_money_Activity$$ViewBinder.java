/*
 * Connects Wechat_money_Activity's four views and its event handlers. The withdraw button and the
 * amount field are each stored in a field and given a listener, and the back button gets a
 * listener only. The amount field has two hooks: a debounced click that opens the picker, and a
 * text watcher whose onTextChanged calls textChanged. The watcher fires on every change, including
 * setText calls from the picker. unbind nulls the four fields but leaves the listeners in place.
 */
package com.cytatec.weizhuan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Wechat_money_Activity$$ViewBinder<T extends Wechat_money_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The finder fails if a required view is missing, so the layout must already be set.
    view = finder.findRequiredView(source, R.id.txt_flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.txt_flag, "field 'flag'");
    // The same view is both stored in btn_tixian and given the withdraw click listener.
    view = finder.findRequiredView(source, R.id.btn_txt_get_money, "field 'btn_tixian' and method 'btnTixianOnclick'");
    target.btn_tixian = finder.castView(view, R.id.btn_txt_get_money, "field 'btn_tixian'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnTixianOnclick();
      }
    });
    // One lookup serves the field, the click handler and the text watcher, in that order.
    view = finder.findRequiredView(source, R.id.wechat_tixian_selectMoney, "field 'wechat_selectMoney', method 'selOnclick', and method 'textChanged'");
    target.wechat_selectMoney = finder.castView(view, R.id.wechat_tixian_selectMoney, "field 'wechat_selectMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selOnclick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.money_txt_getMoney, "field 'txt_getmoney'");
    target.txt_getmoney = finder.castView(view, R.id.money_txt_getMoney, "field 'txt_getmoney'");
    // The back button is only wired to a handler and is not stored.
    view = finder.findRequiredView(source, R.id.wechat_back, "method 'wechatOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wechatOnclick();
      }
    });
  }

  /**
   * Only fields are cleared; the watcher and click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.flag = null;
    target.btn_tixian = null;
    target.wechat_selectMoney = null;
    target.txt_getmoney = null;
  }
}
