/*
 * Lifecycle contract for presenters: attachView links the view when it is created, and detachView
 * unlinks it when it is destroyed.
 */
package com.cyvaria.ziyue;

public interface Presenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
