/*
 * A view callback that receives one model object from a presenter.
 */
package com.ixvafen.openpage.view;

public interface EntityView<T> {

    void model(T model);
}
