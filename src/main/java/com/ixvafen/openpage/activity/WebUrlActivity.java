/*
 * Shows a server page inside a BridgeWebView, choosing the address from the integer type extra of
 * the launching Intent. initAllMembersView shows a loading dialog, enables JavaScript, and
 * installs a JS bridge default handler and a WebView client whose onPageFinished dismisses that
 * dialog. It then loads the chosen address, either directly or through shouldOverrideUrlLoading,
 * which loads only addresses under the app's own API prefix. Several types encrypt a small JSON
 * map with AESCrypt, strip blanks from it and pass it as the args query value. share_hfive uses
 * the same encrypt-and-send steps to fetch share data, and the back key walks the web history
 * before leaving.
 */
package com.ixvafen.openpage.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BaseApp;
import com.ixvafen.openpage.base.ToolBarActivity;
import com.ixvafen.openpage.beans.BridgeBean;
import com.ixvafen.openpage.beans.UserBean;
import com.ixvafen.openpage.network.HttpUtils;
import com.ixvafen.openpage.network.SubscriberRes;
import com.ixvafen.openpage.presenter.WebUrlPresenter;
import com.ixvafen.openpage.utils.AESCrypt;
import com.ixvafen.openpage.utils.ActivityUtil;
import com.ixvafen.openpage.utils.StringUtil;
import com.ixvafen.openpage.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {

    /**
     * Filled in by WebUrlActivity$$ViewBinder during bind and set to null on unbind, so it is
     * usable only between the two.
     */
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    /**
     * Holds the address chosen in initAllMembersView; for type 6 it stays null when no path extra
     * is given.
     */
    public String url;

    @Override
    protected String provideTitle() {
      return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }
    /**
     * Takes memberId from BaseApp's model. The map becomes JSON, is AES-encrypted, stripped of
     * blanks and sent as the args parameter. On success the returned title, image path, intro and
     * h5 link fill a share popup anchored at view.
     */
    public static void share_hfive(final View view, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("videoId", id);
        String json = StringUtil.toJson(map);//json转换
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode= StringUtil.replaceBlank(encrypted);
        Log.e("TAG",encode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", encode);
        HttpUtils.share_hfive(new SubscriberRes<UserBean>(view){
            @Override
            public void onSuccess(UserBean model) {
              ToolsUtils.showPopwindowShare(view.getContext(),view,model.title,model.imgpath,model.intro,model.h5);
            }
            // Overridden with an empty body, so the superclass behaviour for request completion
            // does not run.
            @Override
            public void completeDialog() {
            }
        },params);
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // The dialog stays up until MyWebViewClient.onPageFinished. If the type matches no branch,
        // or type 6 has no path, nothing loads and nothing here dismisses it.
        showDialogLoading();
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // The default handler receives bridge messages sent from the page's JavaScript that name
        // no registered handler.
        wv_recharge.setDefaultHandler(new MyHandlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        Log.e("TAG","进入H5加载页");
        // A missing type extra reads as 0, so the first branch is the default. Types 1, 4, 5 and 6
        // go through shouldOverrideUrlLoading and load only in-site addresses; the rest call
        // loadUrl directly.
        if (getIntent().getIntExtra("type",0) ==0){
            url = "http://app.example/EE/api.php/Hfive/zhuceyinsi";
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0) ==1){
            url = "http://app.example/EE/api.php/Hfive/slide?args="+getIntent().getStringExtra("Id");
            Log.e("TAG",url);
            // The Id extra is appended as given, without the encryption that types 4 and 5 apply.
            shouldOverrideUrlLoading(wv_recharge, url);
        }else if (getIntent().getIntExtra("type",0) ==2){
            url = "http://app.example/EE/api.php/Video/aboutme";
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0) ==3){
            url = "http://m.tb.cn/x.em3qTK";
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0) ==4){
            String id = getIntent().getStringExtra("Id");
            Map<String, String> map = new HashMap<>();
            map.put("id", id);

            String json = StringUtil.toJson(map);//json转换
            String encrypted = null;
            try {
                encrypted = AESCrypt.getInstance().encrypt(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            url = "http://app.example/EE/api.php/Second/detailoutfit?args=" + StringUtil.replaceBlank(encrypted);
            Log.e("TAG",url);
            shouldOverrideUrlLoading(wv_recharge, url);
        }else if (getIntent().getIntExtra("type",0) ==5){

            String id = getIntent().getStringExtra("Id");
            Map<String, String> map = new HashMap<>();
            map.put("id", id);

            String json = StringUtil.toJson(map);//json转换
            String encrypted = null;
            try {
                encrypted = AESCrypt.getInstance().encrypt(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Types 4 and 5 differ only in the endpoint; both encrypt a map holding just the id.
            url = "http://app.example/EE/api.php/Second/detailquestion?args=" + StringUtil.replaceBlank(encrypted);
            Log.e("TAG",url);
            shouldOverrideUrlLoading(wv_recharge, url);
        }else if (getIntent().getIntExtra("type",0) ==6){
            url = getIntent().getStringExtra("path");
            if (url != null) {
                shouldOverrideUrlLoading(wv_recharge, url);
            }
        }else if (getIntent().getIntExtra("type",0) ==7){
            url = "http://app.example/EE/api.php/Hfive/notice_detail?args="+getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0) ==8){
            // Only type 8 shows the iv_col header button, set to the share icon.
            iv_col.setVisibility(View.VISIBLE);
            iv_col.setImageResource(R.mipmap.two_fenxiang);
            url = "http://app.example/EE/api.php/Video/hfive/id/"+getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0) ==9){
            url = "http://app.example/EE/api.php/Hfive/zhuce";
            wv_recharge.loadUrl(url);
        }
        // The listener is set for every type, but only type 8 makes the button visible; it shares
        // the path extra as the video id, with the popup anchored at tv_head.
        iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            share_hfive(tv_head, getIntent().getStringExtra("path"));
            }
        });
    }

    /**
     * @描述 JS 桥默认处理器
     */
    class MyHandlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // Parses the message data as JSON into a BridgeBean only when the page supplied a
            // callback.
            if (function != null) {
                Gson gson = new Gson();
                BridgeBean bridgeBean = gson.fromJson(data, BridgeBean.class);
            }
        }
    }

    /**
     * @描述 页面加载完成后关闭加载框
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including later navigations inside the WebView, and
            // dismisses the dialog shown in initAllMembersView.
            dismissDialogLoading();
            view.getSettings().setBlockNetworkImage(false);
        }

    }

    /*
     只加载站内的url，站外的url（广告）不加载。
     返回值始终为 true:已拦截
    */
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // This is an activity method, not a WebViewClient override, so links followed inside the
        // page never pass through it; only the start addresses from initAllMembersView are checked
        // here.
        Log.e("TAG","拦截到的url----"+url);
        if (url.startsWith("http://app.example/EE/")) {
            webview.loadUrl(url);
            return true;
        } else if (!url.startsWith("http://app.example/EE/")) {
            Log.e("TAG","拦截到植入广告，广告的url——"+url);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history, and only when none is left does the
        // activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
