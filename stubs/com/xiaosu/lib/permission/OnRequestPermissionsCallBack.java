package com.xiaosu.lib.permission;

/**
 * Stand-in for the permission library's callback (not served by any registry).
 */
public interface OnRequestPermissionsCallBack {

    void onGrant();

    void onDenied(String permission, boolean never);
}
