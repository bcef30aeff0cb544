package com.cyvaria.ziyue.tierb;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;

/**
 * Stands in for the missing tab host (nothing in the source opens the native tab
 * fragments): a page that shows the one tab fragment a test hands it.
 */
public class TabHost extends LoadPagerActivity {

    /**
     * Set by a test before building this screen. createFragment hands back whatever is here, null
     * included.
     */
    static Fragment tab;

    @Override
    public Fragment createFragment() {
        return tab;
    }
}
