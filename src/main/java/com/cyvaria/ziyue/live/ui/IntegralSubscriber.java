/*
 * Handles an Integral result by storing its value as the ziyueBean balance in the player
 * activity's liveInfo. If the gift dialog is open, it also refreshes the dialog's bean count.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Integral;

class IntegralSubscriber extends ApiSubscriber {
    final LivePlayerActivity.UserStateReceiver activity;

    IntegralSubscriber(LivePlayerActivity.UserStateReceiver activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        applyIntegral((Integral) o);
    }

    public void applyIntegral(Integral integral) {
        activity.getActivity().liveInfo.ziyueBean = integral.value;
        // The null and isVisible checks skip the refresh when no dialog exists or the dialog is
        // hidden.
        if (activity.getActivity().giftDialog != null && activity.getActivity().giftDialog.isVisible()) {
            activity.getActivity().giftDialog.updateBeanCount(activity.getActivity().liveInfo);
        }
    }
}
