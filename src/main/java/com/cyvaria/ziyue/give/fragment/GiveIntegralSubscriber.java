/*
 * Takes a refreshed Integral balance from a subscription and writes it into the owning fragment's
 * data and its 子曰币 label.
 */
package com.cyvaria.ziyue.give.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.Integral;

 class GiveIntegralSubscriber extends DefaultSubscriber {
    final  GiveFragment.GiveSuccessReceiver owner;

    GiveIntegralSubscriber(GiveFragment.GiveSuccessReceiver receiver) {this.owner = receiver;}

    @Override
    public void onNext(Object o) {
        // The emitted item is cast to Integral, so any other type throws ClassCastException.
        updateIntegral((Integral) o);
    }

    public void updateIntegral(Integral result) {
        ((Integral) owner.fragment.data).value = result.value;
        owner.fragment.mTvZiyueBean.setText("子曰币：" + ((Integral) owner.fragment.data).value);
    }
}
