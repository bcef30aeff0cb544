/*
 * When the server confirms the phone verification code was sent, shows a toast and locks the code
 * button while the activity's countdown timer runs.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class BindPhoneCodeSubscriber extends ProgressSubscriber {
    final BindPhoneActivity activity;

    BindPhoneCodeSubscriber(BindPhoneActivity bindPhoneActivity, Context context, boolean z) {
        super(context, z);
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onNext(Object str) {
        // The emitted value must be a String, or this cast throws ClassCastException.
        onCodeSent((String) str);
    }

    public void onCodeSent(String str) {
        activity.showToast("发送成功");
        // Disabling the button before the timer starts blocks repeat code requests during the
        // countdown.
        activity.mBtCode.setEnabled(false);
        activity.mBtCode.setTextColor(activity.getResources().getColor(R.color.top_bar));
        activity.countDownTimer.start();
    }
}
