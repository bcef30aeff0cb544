/*
 * Relays the SDK's result for a voice message in a VoiceMessageReceiveHolder to the UI thread:
 * success posts VoiceSuccessRunnable, error posts VoiceErrorRunnable, and progress is ignored.
 */
package com.cyvaria.ziyue.chat.adapter;

import com.easemob.EMCallBack;

/**
 * 语音回调
 */
class VoiceCallback implements EMCallBack {
    final VoiceMessageReceiveHolder holder;

    VoiceCallback(VoiceMessageReceiveHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        this.holder.activity.runOnUiThread(new VoiceSuccessRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        this.holder.activity.runOnUiThread(new VoiceErrorRunnable(this));
    }
}
