package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's CenterPopupView (not served by any registry): show() puts the popup,
 * centred, in a dialog that honours the builder's flags and calls onCreate() once; onCreate()
 * inflates getImplLayoutId() into the popup.
 */
public abstract class CenterPopupView extends FrameLayout {

    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
    }

    public CenterPopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setCancelable(dismissOnBackPressed);
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
