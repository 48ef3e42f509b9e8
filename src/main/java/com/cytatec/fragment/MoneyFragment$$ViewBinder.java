/*
 * Connects a MoneyFragment's inflated layout to its fields and click handlers. bind looks up each
 * required view by id in source, casts it to the field's declared type and stores it in the
 * fragment. It then attaches listeners that forward clicks on six buttons to the fragment's
 * handler methods. unbind clears only the eight stored view fields; the listeners stay on the
 * views themselves. bind must run before the fragment touches any of these fields, which
 * MoneyFragment ensures by calling ButterKnife.bind right after inflating.
 */
package com.cytatec.fragment;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cytatec.weizhuan.R;

public class MoneyFragment$$ViewBinder<T extends com.cytatec.fragment.MoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error Butter Knife raises when the id is absent
    // from source, so a missing id stops binding at this point.
    view = finder.findRequiredView(source, R.id.money_get_share, "field 'money_share'");
    // castView converts to the declared field type, so money_get_share must be a TextView in the
    // layout; this field id differs from money_btn_share, which only gets a click handler below.
    target.money_share = finder.castView(view, R.id.money_get_share, "field 'money_share'");
    view = finder.findRequiredView(source, R.id.tab_money, "field 'tab_money'");
    target.tab_money = finder.castView(view, R.id.tab_money, "field 'tab_money'");
    view = finder.findRequiredView(source, R.id.money_txt_havetudi, "field 'money_havetudi'");
    target.money_havetudi = finder.castView(view, R.id.money_txt_havetudi, "field 'money_havetudi'");
    view = finder.findRequiredView(source, R.id.money_txt_mingxi, "field 'money_mingxi'");
    target.money_mingxi = finder.castView(view, R.id.money_txt_mingxi, "field 'money_mingxi'");
    view = finder.findRequiredView(source, R.id.txt_money_shouru, "field 'today_shouru'");
    target.today_shouru = finder.castView(view, R.id.txt_money_shouru, "field 'today_shouru'");
    view = finder.findRequiredView(source, R.id.money_tudiCount, "field 'tudiCount'");
    target.tudiCount = finder.castView(view, R.id.money_tudiCount, "field 'tudiCount'");
    view = finder.findRequiredView(source, R.id.money_txt_yue, "field 'money_yue'");
    target.money_yue = finder.castView(view, R.id.money_txt_yue, "field 'money_yue'");
    view = finder.findRequiredView(source, R.id.money_fencheng, "field 'fencheng'");
    target.fencheng = finder.castView(view, R.id.money_fencheng, "field 'fencheng'");
    // Buttons are not stored in fields; only their listeners are set, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.money_btn_chengji, "method 'chengjiOnclick'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can reach it later; the clicked view p0 is not
        // passed on.
        target.chengjiOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.money_btn_tixian, "method 'tixianOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tixianOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.money_btn_mingxi, "method 'mingxiOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mingxiOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.money_btn_havetudi, "method 'tudiOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tudiOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.money_btn_share, "method 'shareOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shareOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.money_btn_shoutu, "method 'shoutuOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shoutuOnclick();
      }
    });
  }

  /**
   * Dropping the view references lets the fragment outlive its view hierarchy without holding it;
   * handler wiring is left in place.
   */
  @Override public void unbind(T target) {
    target.money_share = null;
    target.tab_money = null;
    target.money_havetudi = null;
    target.money_mingxi = null;
    target.today_shouru = null;
    target.tudiCount = null;
    target.money_yue = null;
    target.fencheng = null;
  }
}
