package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge (not served by any registry): takes the page's messages that no named
 * handler takes. The app overrides handler().
 */
public class DefaultHandler {

    /**
     * The body is empty here, whereas JsBridge's own handler answers every message with a fixed
     * string.
     */
    public void handler(String data, CallBackFunction function) {
    }
}
