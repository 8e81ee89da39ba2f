package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge (not served by any registry): answers a message of the page.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
