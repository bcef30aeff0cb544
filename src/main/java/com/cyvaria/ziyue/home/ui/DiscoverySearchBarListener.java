/*
 * Connects the discovery search bar to navigation. A submitted keyword opens activity search
 * results for this screen's activityType, and cancel closes the search screen.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.activity.ui.ActivitySearchResultActivity;
import com.cyvaria.ziyue.view.SearchBar;

class DiscoverySearchBarListener implements SearchBar.SearchActionListener {

    final DiscoverySearchActivity activity;

    DiscoverySearchBarListener(DiscoverySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) {
        activity.startActivity(ActivitySearchResultActivity.createIntent(activity, keyword, activity.activityType));
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
