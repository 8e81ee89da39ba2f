package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * Stand-in for JsBridge (not served by any registry): the client of a BridgeWebView.
 */
public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;

    /**
     * This stub overrides nothing, unlike JsBridge's client, which loads the bridge script and
     * catches the bridge's URLs.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
