/*
 * Holds the view a presenter drives; attachView replaces any earlier one.
 */
package com.ixvafen.openpage.base;

public class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
