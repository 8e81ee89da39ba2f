package com.ixvafen.openpage.base;

import com.ixvafen.openpage.R;

/**
 * A screen that is only its title over a plain layout; its own flow is not part of this app yet.
 */
public abstract class PlainActivity extends ToolBarActivity {

    /**
     * No presenter and no bar button, so subclasses give only the title shown over
     * ui_activity_plain.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_plain;
    }
}
