/*
 * Binds the views of My_tudi_Activity's layout to its eight fields and attaches debounced click
 * handlers for the help and back views. The description strings name the field or method, which
 * can differ from the view id, for example txt_none bound from txt_tudi_none.
 */
package com.cytatec.weizhuan;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ab.view.pullview.AbPullToRefreshView;

//组件绑定类
public class My_tudi_Activity$$ViewBinder<T extends My_tudi_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_tudi_none, "field 'txt_none'");
    target.txt_none = finder.castView(view, R.id.txt_tudi_none, "field 'txt_none'");
    view = finder.findRequiredView(source, R.id.txt_shouyi_today, "field 'txt_shouyi_today'");
    target.txt_shouyi_today = finder.castView(view, R.id.txt_shouyi_today, "field 'txt_shouyi_today'");
    view = finder.findRequiredView(source, R.id.tudi_txt_fencheng, "field 'tudi_fencheng'");
    target.tudi_fencheng = finder.castView(view, R.id.tudi_txt_fencheng, "field 'tudi_fencheng'");
    // Stored as the pull-to-refresh container whose header and footer callbacks drive the
    // activity's paging.
    view = finder.findRequiredView(source, R.id.refreshView_tudi, "field 'refreshview'");
    target.refreshview = finder.castView(view, R.id.refreshView_tudi, "field 'refreshview'");
    view = finder.findRequiredView(source, R.id.txt_tudi_sum, "field 'txt_tudi_sum'");
    target.txt_tudi_sum = finder.castView(view, R.id.txt_tudi_sum, "field 'txt_tudi_sum'");
    view = finder.findRequiredView(source, R.id.Lv_Mytudi, "field 'lv_Mytudi'");
    target.lv_Mytudi = finder.castView(view, R.id.Lv_Mytudi, "field 'lv_Mytudi'");
    view = finder.findRequiredView(source, R.id.txt_tudi_today, "field 'txt_tudi_today'");
    target.txt_tudi_today = finder.castView(view, R.id.txt_tudi_today, "field 'txt_tudi_today'");
    view = finder.findRequiredView(source, R.id.txt_tudi_jiangli, "field 'txt_tudi_jiangli'");
    target.txt_tudi_jiangli = finder.castView(view, R.id.txt_tudi_jiangli, "field 'txt_tudi_jiangli'");
    // The help view is not kept in a field; it only forwards clicks to fenchengOnclick.
    view = finder.findRequiredView(source, R.id.tudi_fencheng_help, "method 'fenchengOnclick'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fenchengOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.imb_mytudi_back, "method 'backOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnclick();
      }
    });
  }

  /**
   * Nulls the eight fields assigned in bind; the listeners set on the help and back views are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.txt_none = null;
    target.txt_shouyi_today = null;
    target.tudi_fencheng = null;
    target.refreshview = null;
    target.txt_tudi_sum = null;
    target.lv_Mytudi = null;
    target.txt_tudi_today = null;
    target.txt_tudi_jiangli = null;
  }
}
