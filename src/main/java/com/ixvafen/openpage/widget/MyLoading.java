/*
 * A loading dialog that shows a spinner with an optional message beneath it. Construction only
 * stores the message. onCreate inflates dialog_loading and picks the look from that message: a
 * null or empty message hides the text and tints the spinner white, and any other message is shown
 * with a light-blue spinner. hideView and showView switch views of the inflated layout on or off
 * by id.
 */
package com.ixvafen.openpage.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.utils.StringUtil;
import com.ixvafen.openpage.utils.TextUtil;
import com.ixvafen.openpage.utils.ToolsUtils;

public class MyLoading extends Dialog {


    Context context;
    /**
     * Read only in onCreate, which Dialog runs once on the first show, so changes made after that
     * do not reach the screen.
     */
    public String content;
    SpinKitView spin_kit;
    TextView tv_content;

    public MyLoading(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MyLoading(@NonNull Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        spin_kit = findViewById(R.id.spin_kit);
        tv_content = findViewById(R.id.tv_content);
        if (StringUtil.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
            spin_kit.setColor(Color.WHITE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_content, content);
            spin_kit.setColor(Color.parseColor("#5BD7FB"));
        }
    }

    private void initDialog(Context context) {
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Integer division runs first, so a 1080-pixel screen width gives 1080 / 6 = 180, then 180
        // * 5 = 900.
        layoutParams.width = ToolsUtils.M_SCREEN_WIDTH / 6 * 5;
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Each id must exist in dialog_loading and the dialog must already be created, or findViewById
     * returns null and setVisibility throws.
     */
    public void hideView(int... id) {
        for (int i : id) {
            findViewById(i).setVisibility(View.GONE);
        }
    }

    public void showView(int... id) {
        for (int i : id) {
            findViewById(i).setVisibility(View.VISIBLE);
        }
    }
}
