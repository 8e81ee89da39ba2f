/*
 * Binds XiuGaiActivity's views: it looks up et_edit and stores it in the target's field. It
 * attaches debouncing click listeners to tv_edit and iv_clean, and both listeners call
 * target.message with the clicked view. unbind clears only the et_edit reference.
 */
package com.ixvafen.openpage.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.openpage.R;

public class XiuGaiActivity$$ViewBinder<T extends XiuGaiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the three ids is missing from the inflated layout, findRequiredView throws instead
   * of returning null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_edit, "field 'et_edit'");
    target.et_edit = finder.castView(view, R.id.et_edit, "field 'et_edit'");
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_edit = null;
  }
}
