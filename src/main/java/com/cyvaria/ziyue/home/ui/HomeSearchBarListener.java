/*
 * Turns home search bar actions into navigation. Submitting a keyword opens
 * HomeSearchResultActivity for that keyword, and cancel closes the home search screen.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.view.SearchBar;

class HomeSearchBarListener implements SearchBar.SearchActionListener {

    final HomeSearchActivity activity;

    HomeSearchBarListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) {
        activity.startActivity(HomeSearchResultActivity.newIntent(activity, keyword));
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
