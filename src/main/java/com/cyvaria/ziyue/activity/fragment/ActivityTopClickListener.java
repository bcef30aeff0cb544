/*
 * Click listener that passes each view, together with the stored TopClickListener, to
 * ActivityTopFragment.TopClickListener.dispatchClick; because the constructor is private,
 * instances come only from create.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

final class ActivityTopClickListener implements View.OnClickListener {
    private final ActivityTopFragment.TopClickListener listener;

    private ActivityTopClickListener(ActivityTopFragment.TopClickListener topClickListener) {
        this.listener = topClickListener;
    }

    public static View.OnClickListener create(ActivityTopFragment.TopClickListener listener) {
        return new ActivityTopClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        ActivityTopFragment.TopClickListener.dispatchClick(this.listener, view);
    }
}
