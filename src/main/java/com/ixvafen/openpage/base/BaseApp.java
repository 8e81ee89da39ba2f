/*
 * Creates the single UserModel at application start and hands it out statically; getModel returns
 * null before onCreate runs.
 */
package com.ixvafen.openpage.base;

import android.app.Application;

public class BaseApp extends Application {

    private static UserModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        model = new UserModel(this);
    }

    public static UserModel getModel() {
        return model;
    }
}
