/*
 * A plain screen whose bar shows the title 忘记密码 over ui_activity_plain.
 */
package com.ixvafen.openpage.activity;

import com.ixvafen.openpage.base.PlainActivity;

/**
 * Password reset.
 */
public class ForgotOneActivity extends PlainActivity {

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }
}
