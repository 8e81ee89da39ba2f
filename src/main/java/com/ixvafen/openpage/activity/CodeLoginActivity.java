/*
 * A plain screen whose bar shows the title 验证码登录 over ui_activity_plain.
 */
package com.ixvafen.openpage.activity;

import com.ixvafen.openpage.base.PlainActivity;

/**
 * Sign-in by SMS code.
 */
public class CodeLoginActivity extends PlainActivity {

    @Override
    protected String provideTitle() {
        return "验证码登录";
    }
}
