package com.ixvafen.openpage.utils;

import android.content.Context;

/**
 * The app's network state, for the screen that holds it.
 */
public class NetManager {

    /**
     * Holds the context as given for as long as this object lives.
     */
    Context context;

    public NetManager(Context context) {
        this.context = context;
    }
}
