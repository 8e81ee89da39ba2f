package com.ixvafen.openpage.network;

import android.view.View;

import com.ixvafen.openpage.utils.ToolsUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Takes one answer of the server: onSuccess with its data where it was accepted; otherwise the
 * server's message, or a network error, on screen, then completeDialog().
 */
public abstract class SubscriberRes<T> {

    private final View view;

    public SubscriberRes(View view) {
        this.view = view;
    }

    public abstract void onSuccess(T model);

    public void completeDialog() {
    }

    /**
     * The type that onSuccess takes, as the subclass names it.
     */
    Type dataType() {
        // Needs a subclass that names a concrete type directly, as the anonymous ones in the
        // presenters do. Otherwise this cast fails.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    void onError(String message) {
        // Uses the view given to the constructor for its context, so that view must not be null on
        // an error.
        ToolsUtils.toast(view.getContext(), message);
        completeDialog();
    }
}
