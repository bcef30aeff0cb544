/*
 * Single-method callback run when the user cancels a cancelable progress dialog.
 */
package com.cyvaria.ziyue.http;

/**
 * 进度框取消回调接口，监听取消进度框的操作
 *
 */
public interface Cancelable {
    void cancel();
}
