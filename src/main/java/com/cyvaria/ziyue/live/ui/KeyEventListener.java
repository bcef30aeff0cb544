/*
 * Key listener for DispatchKeyEditView that hands each KeyEvent to LiveActivity.handleBackKey.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.KeyEvent;

import com.cyvaria.ziyue.view.DispatchKeyEditView;

final class KeyEventListener implements DispatchKeyEditView.OnKeyListener {
    private final LiveActivity activity;

    private KeyEventListener(LiveActivity activity) {
        this.activity = activity;
    }

    public static DispatchKeyEditView.OnKeyListener create(LiveActivity activity) {
        return new KeyEventListener(activity);
    }

    @Override
    public boolean onKey(KeyEvent keyEvent) {
        // The boolean from handleBackKey is returned unchanged, so that method decides whether the
        // event counts as handled.
        return activity.handleBackKey(keyEvent);
    }
}
