package com.cyvaria.ziyue.activity.ui;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SearchBar;

class SearchBarListener implements SearchBar.SearchActionListener {

    final ActivitySearchResultActivity activity;

    SearchBarListener(ActivitySearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchSubmit(String s) {
        activity.discoveryFragment.setKeyword(s);
        activity.discoveryFragment.refresh();
        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onSearchClose() {
        activity.finish();
    }
}
