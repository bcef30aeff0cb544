/*
 * Keeps an ApiSubscriber and leaves onSuccess, onError and onProgress empty, so reports from the
 * call it is passed to have no effect.
 */
package com.cyvaria.ziyue.http;

import com.easemob.EMCallBack;

/**
 * 同 @see {@link ChatCallbackOne}
 *
 */
/*package*/ class ChatCallbackTwo implements EMCallBack {

    final ApiSubscriber subscriber;

    ChatCallbackTwo(ApiSubscriber subscriber) {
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
