/*
 * Attaches the account-cancellation screen's views to a LogoutActivity. bind finds four views by
 * id, stores each in the target's field, and routes clicks on the code and next buttons to the
 * target's message handler through debounced listeners. unbind nulls the four fields again.
 */
package com.ixvafen.openpage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.openpage.R;

public class LogoutActivity$$ViewBinder<T extends com.ixvafen.openpage.activity.LogoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    // et_code and tv_tel are only stored; they get no click listener.
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'message'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tv_tel = null;
    target.tv_code = null;
    target.et_code = null;
    target.tv_next = null;
  }
}
