/*
 * Screen states a presenter can drive: data, loading, empty and error.
 */
package com.cyvaria.ziyue;

/**
 * 统一处理界面的显示内容
 */
public interface LoadView<T> extends BaseView {

    void showData(T data);

    void showLoading();

    void showEmpty();

    void showError();
}
