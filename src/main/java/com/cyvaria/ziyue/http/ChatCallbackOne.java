/*
 * EMCallBack whose success, error and progress methods all do nothing; it only stores the
 * ApiSubscriber given at construction.
 */
package com.cyvaria.ziyue.http;

import com.easemob.EMCallBack;

/**
 * 处理环信平台的返回回调
 *
 */
/*package*/ class ChatCallbackOne implements EMCallBack {

    final ApiSubscriber subscriber;

    ChatCallbackOne(ApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int arg0, String arg1) {
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }
}
