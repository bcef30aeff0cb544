/*
 * Hosts a CrazyAnswerFragment under a page titled for the quiz and lets that fragment decide
 * whether key presses reach the default activity handling.
 */
package com.cyvaria.ziyue.home.ui;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.home.fragment.CrazyAnswerFragment;

public class CrazyAnswerActivity extends LoadPagerActivity {
    /**
     * Kept from createFragment so that onKeyDown can ask it about key events.
     */
    private CrazyAnswerFragment fragment;

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("疯狂答题");

    }

    @Override
    public Fragment createFragment() {
        fragment = new CrazyAnswerFragment();
        return fragment;
    }

    /**
     * Before createFragment has run, fragment is null and keys go straight to the superclass.
     * Afterwards, a true result from onKeyBack passes the key on to the superclass, while false
     * returns false and skips that handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (fragment != null) {
            if (fragment.onKeyBack(keyCode, event)) {
                return super.onKeyDown(keyCode, event);
            }

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
