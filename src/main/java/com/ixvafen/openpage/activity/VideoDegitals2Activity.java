/*
 * Shows a video's web page in a JavaScript-enabled WebView with no app bar, and handles taps on
 * the layout's own back, share and chapter controls. ToolBarActivity.onCreate inflates
 * ui_activity_video and hides the bar because the title provider returns null. It then binds the
 * views below and calls initAllMembersView, which loads the page. Taps reach message through
 * ButterKnife, and message picks the action by the tapped view's id.
 */
package com.ixvafen.openpage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BasePresenter;
import com.ixvafen.openpage.base.ToolBarActivity;

/**
 * A video's page: the video's id comes in the extra "path", and its page is the one WebUrlActivity
 * shows for type 8. The layout carries its own back buttons, so the bar stays hidden.
 */
public class VideoDegitals2Activity extends ToolBarActivity {

    @Bind(R.id.wv_recharge)
    WebView wv_recharge;

    @Bind(R.id.tv_number)
    TextView tv_number;

    @Bind(R.id.iv_collectss)
    ImageView iv_collectss;

    @Bind(R.id.iv_down)
    ImageView iv_down;

    @Bind(R.id.fl_download)
    FrameLayout fl_download;

    @Bind(R.id.iv_downing)
    ImageView iv_downing;

    @Bind(R.id.iv_shares)
    ImageView iv_shares;

    @Bind(R.id.tv_progress)
    TextView tv_progress;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.recycle_view_kecheng)
    ListView recycle_view_kecheng;

    @Bind(R.id.ll_chakan)
    LinearLayout ll_chakan;

    @Bind(R.id.ll_kaodian)
    LinearLayout ll_kaodian;

    @Bind(R.id.tv_kaodianhuancun)
    TextView tv_kaodianhuancun;

    @Bind(R.id.ll_huancuning)
    LinearLayout ll_huancuning;

    @Bind(R.id.tv_jindu)
    TextView tv_jindu;

    @Bind(R.id.tv_zanting)
    TextView tv_zanting;

    @Bind(R.id.ll_zhankai)
    LinearLayout ll_zhankai;

    @Bind(R.id.tv_zhankai)
    TextView tv_zhankai;

    @Bind(R.id.iv_zhankai)
    ImageView iv_zhankai;

    @Bind(R.id.iv_fanhui)
    ImageView iv_fanhui;

    @Bind(R.id.ll_zhangjie)
    LinearLayout ll_zhangjie;

    @Bind(R.id.tv_enter_lianxi)
    TextView tv_enter_lianxi;

    @Bind(R.id.ll_pinglun)
    LinearLayout ll_pinglun;

    @Bind(R.id.ll_download)
    LinearLayout ll_download;

    @Bind(R.id.tv_pinglun)
    TextView tv_pinglun;

    @Bind(R.id.tv_yihuancun)
    TextView tv_yihuancun;

    @Bind(R.id.recycle_view)
    ListView recycle_view;

    @Bind(R.id.loading_view)
    ProgressBar loadingView;

    @Bind(R.id.cover_image)
    ImageView coverImage;

    @Bind(R.id.cover_stop_play)
    ImageView stopPlayImage;

    @Bind(R.id.full_screen_image)
    ImageView fullScreenImage;

    @Bind(R.id.beisu)
    TextView beisu;

    @Bind(R.id.fl_video)
    FrameLayout fl_video;

    @Bind(R.id.iv_bg_fanhui)
    ImageView ivBgFanhui;

    /**
     * With no presenter, ToolBarActivity skips attachView and presenter stays null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * A null title makes ToolBarActivity hide the whole bar, back arrow included, so iv_fanhui and
     * iv_bg_fanhui take its place.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_video;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A WebView has JavaScript off by default, so it is switched on before the page loads.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // The address is fixed here and does not follow HttpUtils.BASE_URL. A missing "path" extra
        // is appended as the text null.
        wv_recharge.loadUrl("http://app.example/EE/api.php/Video/hfive/id/" + getIntent().getStringExtra("path"));
    }

    @OnClick({R.id.iv_down, R.id.fl_download, R.id.iv_shares, R.id.ll_chakan, R.id.tv_kaodianhuancun, R.id.tv_zanting, R.id.ll_zhankai, R.id.iv_fanhui, R.id.tv_enter_lianxi, R.id.tv_pinglun, R.id.beisu, R.id.iv_bg_fanhui, R.id.iv_toupings, R.id.fl_collect})
    protected void message(View view) {
        switch (view.getId()) {
            // Both back icons close the screen through ToolBarActivity.finishActivity.
            case R.id.iv_fanhui:
            case R.id.iv_bg_fanhui:
                finishActivity();
                break;
            case R.id.iv_shares:
                // Hands the share icon and the same video id to WebUrlActivity.share_hfive.
                WebUrlActivity.share_hfive(iv_shares, getIntent().getStringExtra("path"));
                break;
            case R.id.ll_zhankai:
                // The list counts as closed unless it is VISIBLE, so GONE and INVISIBLE both open
                // it. Each tap flips the list and its label: 收起 while open, 展开 while closed.
                boolean open = ll_zhangjie.getVisibility() != View.VISIBLE;
                ll_zhangjie.setVisibility(open ? View.VISIBLE : View.GONE);
                tv_zhankai.setText(open ? "收起" : "展开");
                break;
        }
    }
}
