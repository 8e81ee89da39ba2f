/*
 * Wires the login screen's views into a LoginActivity: bind looks up each view by id in the given
 * source, stores the typed view in the matching target field, and sends clicks on eight of the
 * views to the target's single message handler. Four views (close, register, forgot-password,
 * code-login) get only a click listener and no field. That is why unbind resets just the nine
 * field-holding references.
 */
package com.ixvafen.openpage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.openpage.R;

public class LoginActivity$$ViewBinder<T extends com.ixvafen.openpage.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source. A
    // layout lacking any of these views therefore stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    // castView converts the found view to the field's declared type. The id and description are
    // used only for its error message if the cast fails.
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_tels, "field 'tv_tels'");
    target.tv_tels = finder.castView(view, R.id.tv_tels, "field 'tv_tels'");
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tv_password'");
    target.tv_password = finder.castView(view, R.id.tv_password, "field 'tv_password'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'message'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the first one, so a quick double tap on login reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener here forwards to the same message method, which tells the buttons apart
        // by the clicked view's id.
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean_tel, "field 'iv_clean_tel' and method 'message'");
    target.iv_clean_tel = finder.castView(view, R.id.iv_clean_tel, "field 'iv_clean_tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean_password, "field 'iv_clean_password' and method 'message'");
    target.iv_clean_password = finder.castView(view, R.id.iv_clean_password, "field 'iv_clean_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_password, "field 'iv_open_password' and method 'message'");
    target.iv_open_password = finder.castView(view, R.id.iv_open_password, "field 'iv_open_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    // From here on the views are bound for clicks only: the local view is reused and no target
    // field is written.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_login, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.et_tel = null;
    target.et_password = null;
    target.tv_tel = null;
    target.tv_tels = null;
    target.tv_password = null;
    target.tv_login = null;
    target.iv_clean_tel = null;
    target.iv_clean_password = null;
    target.iv_open_password = null;
  }
}
