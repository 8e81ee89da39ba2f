/*
 * A presenter with no members of its own beyond BasePresenter's raw view.
 */
package com.ixvafen.openpage.presenter;

import com.ixvafen.openpage.base.BasePresenter;

public class WebUrlPresenter extends BasePresenter {
}
