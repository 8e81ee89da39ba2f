package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for JsBridge (not served by any registry): a WebView whose page sends messages with
 * WebViewJavascriptBridge.send(data). Each reaches the default handler on the main thread, with a
 * callback that answers the page through window.onBridgeResponse(data).
 */
public class BridgeWebView extends WebView {

    private DefaultHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here a Java object takes this name, whereas JsBridge gives the name to a script it
        // injects.
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(DefaultHandler handler) {
        defaultHandler = handler;
    }

    public class Bridge {
        @JavascriptInterface
        public void send(final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    defaultHandler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            loadUrl("javascript:window.onBridgeResponse(" + JSONObject.quote(answer) + ")");
                        }
                    });
                }
            });
        }
    }
}
