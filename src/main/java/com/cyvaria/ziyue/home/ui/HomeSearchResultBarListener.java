/*
 * On the result screen, a new search runs inside the existing result fragment rather than opening
 * another activity, and then the keyboard is hidden. Cancel closes the screen.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SearchBar;

class HomeSearchResultBarListener implements SearchBar.SearchActionListener {

    final HomeSearchResultActivity activity;

    HomeSearchResultBarListener(HomeSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) {
        activity.resultFragment.search(keyword);
        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
