/*
 * Connects the feedback screen's views to its fields and handlers. The text box and the send
 * button are stored on the target. Every text change calls editOnchanged. Clicks on the send and
 * back views call sendonclick and fankuiOnclick. unbind clears only the two stored fields and
 * leaves the listeners on the views.
 */
package com.cytatec.weizhuan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Fankui_Activity$$ViewBinder<T extends Fankui_Activity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the view,
    // so a missing id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.edit_fankui, "field 'edit_fankui' and method 'editOnchanged'");
    target.edit_fankui = finder.castView(view, R.id.edit_fankui, "field 'edit_fankui'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
        
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }
      // Only onTextChanged forwards to the target; the other two callbacks are empty, so the
      // handler runs once per edit.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnchanged();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fankui_send, "field 'btn_fankui_send' and method 'sendonclick'");
    target.btn_fankui_send = finder.castView(view, R.id.btn_fankui_send, "field 'btn_fankui_send'");
    // The debouncing listener ignores clicks on bound views until the main loop has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sendonclick();
      }
    });
    view = finder.findRequiredView(source, R.id.imb_fankui_back, "method 'fankuiOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.fankuiOnclick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edit_fankui = null;
    target.btn_fankui_send = null;
  }
}
