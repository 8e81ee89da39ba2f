/*
 * Sends each API call as one form POST with a single field, args, to BASE_URL plus the call's
 * path. The parsed answer comes back on the main thread. post runs the request on a shared thread
 * pool and turns any exception into a code -1 BaseResponse. It then posts to the main looper: code
 * 200 leads to onSuccess with data converted to the subscriber's declared type, and any other code
 * leads to onError with msg. BASE_URL is read when each call is made, so changing it affects later
 * calls only.
 */
package com.ixvafen.openpage.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvafen.openpage.beans.UserBean;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server: each call posts the encrypted args to its path, off the main thread, and hands
 * the answer to its subscriber on the main thread.
 */
public class HttpUtils {

    /**
     * The server's API; a run or a test points it at another server.
     */
    public static String BASE_URL = "http://app.example/EE/api.php/";

    /**
     * Threads are created as needed and reused when idle, so calls run in parallel and their
     * answers can arrive in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Gson gson = new Gson();

    public static void login(SubscriberRes<UserBean> subscriber, String args) {
        post("Login/login", args, subscriber);
    }

    public static void codezhuce(SubscriberRes<UserBean> subscriber, String args) {
        post("Login/codezhuce", args, subscriber);
    }

    public static void zhuceid(SubscriberRes<UserBean> subscriber, HashMap<String, Object> params) {
        // The "args" entry must be a String, or the cast throws here on the caller's thread. A
        // missing entry reaches URLEncoder.encode as null, which throws inside the request and
        // yields the network-error answer.
        post("Login/zhuceid", (String) params.get("args"), subscriber);
    }

    public static void cancelled(SubscriberRes<Object> subscriber, HashMap<String, Object> params) {
        post("Login/cancelled", (String) params.get("args"), subscriber);
    }

    public static void share_hfive(SubscriberRes<UserBean> subscriber, HashMap<String, Object> params) {
        post("Video/share_hfive", (String) params.get("args"), subscriber);
    }

    private static <T> void post(final String path, final String args, final SubscriberRes<T> subscriber) {
        final String url = BASE_URL + path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseResponse response;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(("args=" + URLEncoder.encode(args, "UTF-8")).getBytes("UTF-8"));
                    }
                    try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        // getInputStream throws on an error status such as 404 or 500, which also
                        // ends in the -1 answer.
                        response = gson.fromJson(in, BaseResponse.class);
                    }
                } catch (Exception e) {
                    response = new BaseResponse(-1, "网络错误，请稍后再试", null);
                }
                final BaseResponse answer = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer.code == BaseResponse.OK) {
                            // Null data, as when the body has no data field, converts to null and
                            // reaches onSuccess as null.
                            T data = gson.fromJson(answer.data, subscriber.dataType());
                            subscriber.onSuccess(data);
                        } else {
                            subscriber.onError(answer.msg);
                        }
                    }
                });
            }
        });
    }
}
