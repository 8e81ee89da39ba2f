package com.ixvafen.openpage.activity;

import com.ixvafen.openpage.base.PlainActivity;

/**
 * The home screen; the sign-in and cancel screens close it through mMainActivity.
 */
public class MainActivity extends PlainActivity {

    /**
     * Set by each home screen as it is created, so it names the latest one.
     */
    public static MainActivity mMainActivity;

    @Override
    protected String provideTitle() {
        return "首页";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // This runs at the end of onCreate, after ButterKnife binds.
        mMainActivity = this;
    }
}
