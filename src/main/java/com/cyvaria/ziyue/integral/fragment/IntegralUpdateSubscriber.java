/*
 * Receives the sign-in result for IntegralShopFragment through a progress-showing subscriber. Each
 * emitted Integral replaces the page's up value and redraws the header, and completion disables
 * the sign-in button.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.IntegralPage;

/**
 * 积分更新
 */
class IntegralUpdateSubscriber extends ProgressSubscriber {

    final IntegralShopFragment fragment;

    IntegralUpdateSubscriber(IntegralShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Any emission that is not an Integral fails here with a ClassCastException.
        applyIntegral((Integral) o);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        fragment.mBtSignIn.setEnabled(false);
    }

    public void applyIntegral(Integral up) {
        ((IntegralPage) fragment.data).up = up;
        fragment.updateHeader();
    }
}
