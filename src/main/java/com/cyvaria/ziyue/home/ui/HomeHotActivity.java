/*
 * Hosts either the article list or the activity list in a LoadPagerActivity, chosen by the int
 * extra "type". A type of 0, which is also the default when the extra is missing, gives articles
 * with the home_message title. Any other value gives activities with the home_activity title.
 * newIntent builds an intent carrying that extra.
 */
package com.cyvaria.ziyue.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.fragment.ActivityListFragment;
import com.cyvaria.ziyue.home.fragment.ArticleListFragment;

public class HomeHotActivity extends LoadPagerActivity {

    private int type;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    public Fragment createFragment() {
        // Any nonzero type, not just 1, selects ActivityListFragment.
        return type == 0 ? new ArticleListFragment() : new ActivityListFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();

        initTitleBar(type == 0 ? getString(R.string.home_message)
                : getString(R.string.home_activity));
    }

    public static Intent newIntent(Activity activity, int type) {

        Intent it = new Intent(activity, HomeHotActivity.class);
        it.putExtra("type", type);
        return it;
    }
}
