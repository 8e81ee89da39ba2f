/*
 * Builder holds the activity, permissions and callback until build() copies them into an instance.
 * request() then checks each permission. The fragment it adds keeps that instance, so the system's
 * answer reaches the same callback.
 */
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library (not served by any registry): onGrant() where every
 * permission is held; otherwise the system is asked once, through a headless fragment, and a
 * refusal reports the first permission refused, with never set where the system won't ask again.
 */
public class PermissionCompat {

    private final Activity activity;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Builder builder) {
        activity = builder.activity;
        permissions = builder.permissions;
        callBack = builder.callBack;
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onGrant();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.compat = this;
        activity.getFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static class RequestFragment extends Fragment {
        PermissionCompat compat;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commit();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    compat.callBack.onDenied(permissions[i],
                            !compat.activity.shouldShowRequestPermissionRationale(permissions[i]));
                    return;
                }
            }
            compat.callBack.onGrant();
        }
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Kept for the library's form; this stand-in asks once.
         */
        public Builder retry(boolean retry) {
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }
}
