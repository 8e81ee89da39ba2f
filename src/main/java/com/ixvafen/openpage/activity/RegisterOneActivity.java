package com.ixvafen.openpage.activity;

import com.ixvafen.openpage.base.PlainActivity;

/**
 * Registration, where a start without a saved login leads.
 */
public class RegisterOneActivity extends PlainActivity {

    @Override
    protected String provideTitle() {
        // A non-null title keeps ToolBarActivity's bar shown.
        return "注册";
    }
}
