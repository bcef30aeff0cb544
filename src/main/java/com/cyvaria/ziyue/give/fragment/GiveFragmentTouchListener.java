/*
 * Forwards touch events from the money view to GiveFragment.onMoneyTouch and hands back its
 * boolean.
 */
package com.cyvaria.ziyue.give.fragment;

import android.view.MotionEvent;
import android.view.View;

final  class GiveFragmentTouchListener implements View.OnTouchListener {
    private final GiveFragment fragment;

    private GiveFragmentTouchListener(GiveFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(GiveFragment fragment) {
        return new GiveFragmentTouchListener(fragment);
    }

    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        // Per View.OnTouchListener, returning true here consumes the event, so the fragment
        // decides whether other handlers see it.
        return fragment.onMoneyTouch(view, event);
    }
}
