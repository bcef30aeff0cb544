/*
 * Activity that hosts one fragment: it inflates activity_base_pager, keeps the toolbar view, and
 * in initViews puts the fragment from createFragment into fl_activity_base.
 */
package com.cyvaria.ziyue;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class LoadPagerActivity extends BaseActivity {

    protected View toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_pager;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        // replace runs on every onCreate, including after recreation, so a restored fragment in
        // this container is swapped for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_base, createFragment()).commit();
    }

    public abstract Fragment createFragment();

}
