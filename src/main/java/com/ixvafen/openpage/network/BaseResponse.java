package com.ixvafen.openpage.network;

import com.google.gson.JsonElement;

/**
 * The server's answer, {code, msg, data}: code OK with the data, or another code with a message.
 */
public class BaseResponse {

    /**
     * Any other code is an error. -1 is produced locally when the request itself failed.
     */
    public static final int OK = 200;

    public int code;
    public String msg;
    public JsonElement data;

    public BaseResponse(int code, String msg, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
