/*
 * Binds the three text views of a NormalXPopup by id and clears them again on unbind.
 */
package com.ixvafen.openpage.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.openpage.R;

public class NormalXPopup$$ViewBinder<T extends NormalXPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so ui_dialog_normal must hold all three views.
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvCancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.tvConfirm = finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
