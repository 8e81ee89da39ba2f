package com.ixvafen.openpage.activity;

import com.ixvafen.openpage.base.PlainActivity;

/**
 * The introduction shown after the first start.
 */
public class IntroActivity extends PlainActivity {

    @Override
    protected String provideTitle() {
        // A non-null title keeps ToolBarActivity's bar shown.
        return "引导";
    }
}
