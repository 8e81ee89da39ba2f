/*
 * Wires the views of VideoDegitals2Activity's layout into the activity's fields and routes their
 * clicks, in Butter Knife's generated-binder form. bind runs once against a source view hierarchy.
 * Each id is looked up with findRequiredView and cast to the target field's type with castView.
 * Each clickable id gets a DebouncingOnClickListener that forwards to the one target method
 * message(View), so message has to tell the views apart by id. unbind clears the same fields so
 * the activity no longer holds the views, while the listeners stay attached to the views
 * themselves.
 */
package com.ixvafen.openpage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.openpage.R;

public class VideoDegitals2Activity$$ViewBinder<T extends VideoDegitals2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each step overwrites it, so the listener attached after a lookup
    // belongs to the view just found.
    View view;
    // findRequiredView fails with an error quoting the description text when the id is absent from
    // the layout, so every id bound here must exist in the inflated layout; the description is
    // used only in that message.
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    // castView casts to the declared type of wv_recharge, so a layout element of another type
    // fails here at bind time rather than later when the field is used.
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.iv_collectss, "field 'iv_collectss'");
    target.iv_collectss = finder.castView(view, R.id.iv_collectss, "field 'iv_collectss'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in one error.
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'message'");
    target.iv_down = finder.castView(view, R.id.iv_down, "field 'iv_down'");
    // Debouncing drops any further click on a bound view that arrives before the pending one has
    // been handled, so a fast double tap reaches message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and it is the only way message can tell which of the many views
        // sharing this handler fired.
        target.message(p0);
      }
    });
    // fl_download and iv_down both call message, so a click on either reaches the same code and
    // only the view's id separates them.
    view = finder.findRequiredView(source, R.id.fl_download, "field 'fl_download' and method 'message'");
    target.fl_download = finder.castView(view, R.id.fl_download, "field 'fl_download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_downing, "field 'iv_downing'");
    target.iv_downing = finder.castView(view, R.id.iv_downing, "field 'iv_downing'");
    view = finder.findRequiredView(source, R.id.iv_shares, "field 'iv_shares' and method 'message'");
    target.iv_shares = finder.castView(view, R.id.iv_shares, "field 'iv_shares'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // recycle_view_kecheng and recycle_view are both required, so the layout must contain two
    // separate lists.
    view = finder.findRequiredView(source, R.id.recycle_view_kecheng, "field 'recycle_view_kecheng'");
    target.recycle_view_kecheng = finder.castView(view, R.id.recycle_view_kecheng, "field 'recycle_view_kecheng'");
    view = finder.findRequiredView(source, R.id.ll_chakan, "field 'll_chakan' and method 'message'");
    target.ll_chakan = finder.castView(view, R.id.ll_chakan, "field 'll_chakan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kaodian, "field 'll_kaodian'");
    target.ll_kaodian = finder.castView(view, R.id.ll_kaodian, "field 'll_kaodian'");
    view = finder.findRequiredView(source, R.id.tv_kaodianhuancun, "field 'tv_kaodianhuancun' and method 'message'");
    target.tv_kaodianhuancun = finder.castView(view, R.id.tv_kaodianhuancun, "field 'tv_kaodianhuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huancuning, "field 'll_huancuning'");
    target.ll_huancuning = finder.castView(view, R.id.ll_huancuning, "field 'll_huancuning'");
    view = finder.findRequiredView(source, R.id.tv_jindu, "field 'tv_jindu'");
    target.tv_jindu = finder.castView(view, R.id.tv_jindu, "field 'tv_jindu'");
    view = finder.findRequiredView(source, R.id.tv_zanting, "field 'tv_zanting' and method 'message'");
    target.tv_zanting = finder.castView(view, R.id.tv_zanting, "field 'tv_zanting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhankai, "field 'll_zhankai' and method 'message'");
    target.ll_zhankai = finder.castView(view, R.id.ll_zhankai, "field 'll_zhankai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhankai, "field 'tv_zhankai'");
    target.tv_zhankai = finder.castView(view, R.id.tv_zhankai, "field 'tv_zhankai'");
    view = finder.findRequiredView(source, R.id.iv_zhankai, "field 'iv_zhankai'");
    target.iv_zhankai = finder.castView(view, R.id.iv_zhankai, "field 'iv_zhankai'");
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'iv_fanhui' and method 'message'");
    target.iv_fanhui = finder.castView(view, R.id.iv_fanhui, "field 'iv_fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhangjie, "field 'll_zhangjie'");
    target.ll_zhangjie = finder.castView(view, R.id.ll_zhangjie, "field 'll_zhangjie'");
    view = finder.findRequiredView(source, R.id.tv_enter_lianxi, "field 'tv_enter_lianxi' and method 'message'");
    target.tv_enter_lianxi = finder.castView(view, R.id.tv_enter_lianxi, "field 'tv_enter_lianxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'll_pinglun'");
    target.ll_pinglun = finder.castView(view, R.id.ll_pinglun, "field 'll_pinglun'");
    view = finder.findRequiredView(source, R.id.ll_download, "field 'll_download'");
    target.ll_download = finder.castView(view, R.id.ll_download, "field 'll_download'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'message'");
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yihuancun, "field 'tv_yihuancun'");
    target.tv_yihuancun = finder.castView(view, R.id.tv_yihuancun, "field 'tv_yihuancun'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    // Field names need not match ids: loading_view binds to loadingView, just as cover_image,
    // cover_stop_play and full_screen_image bind to the camel-case fields below.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.cover_image, "field 'coverImage'");
    view = finder.findRequiredView(source, R.id.cover_stop_play, "field 'stopPlayImage'");
    target.stopPlayImage = finder.castView(view, R.id.cover_stop_play, "field 'stopPlayImage'");
    view = finder.findRequiredView(source, R.id.full_screen_image, "field 'fullScreenImage'");
    target.fullScreenImage = finder.castView(view, R.id.full_screen_image, "field 'fullScreenImage'");
    // beisu is both stored in a field and clickable; its listener shares message with the other
    // clickable views.
    view = finder.findRequiredView(source, R.id.beisu, "field 'beisu' and method 'message'");
    target.beisu = finder.castView(view, R.id.beisu, "field 'beisu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video, "field 'fl_video'");
    target.fl_video = finder.castView(view, R.id.fl_video, "field 'fl_video'");
    view = finder.findRequiredView(source, R.id.iv_bg_fanhui, "field 'ivBgFanhui' and method 'message'");
    target.ivBgFanhui = finder.castView(view, R.id.iv_bg_fanhui, "field 'ivBgFanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // iv_toupings and fl_collect get no field, only a click binding, so the activity can't reach
    // these views through a field and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_toupings, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_collect, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * unbind nulls exactly the fields assigned in bind; a field added to bind needs a matching line
   * here, or the activity keeps a reference to that view.
   */
  @Override
  public void unbind(T target) {
    target.wv_recharge = null;
    target.tv_number = null;
    target.iv_collectss = null;
    target.iv_down = null;
    target.fl_download = null;
    target.iv_downing = null;
    target.iv_shares = null;
    target.tv_progress = null;
    target.tv_title = null;
    target.recycle_view_kecheng = null;
    target.ll_chakan = null;
    target.ll_kaodian = null;
    target.tv_kaodianhuancun = null;
    target.ll_huancuning = null;
    target.tv_jindu = null;
    target.tv_zanting = null;
    target.ll_zhankai = null;
    target.tv_zhankai = null;
    target.iv_zhankai = null;
    target.iv_fanhui = null;
    target.ll_zhangjie = null;
    target.tv_enter_lianxi = null;
    target.ll_pinglun = null;
    target.ll_download = null;
    target.tv_pinglun = null;
    target.tv_yihuancun = null;
    target.recycle_view = null;
    target.loadingView = null;
    target.coverImage = null;
    target.stopPlayImage = null;
    target.fullScreenImage = null;
    target.beisu = null;
    target.fl_video = null;
    target.ivBgFanhui = null;
  }
}
