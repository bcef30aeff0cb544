/*
 * Connects the search bar to the search result screen. Submitting a term passes it to the
 * discovery fragment and then hides the keyboard. Cancelling closes the activity.
 */
package com.cyvaria.ziyue.activity.ui;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SearchBar;

class SearchBarListener implements SearchBar.SearchActionListener {

    final ActivitySearchResultActivity activity;

    SearchBarListener(ActivitySearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String s) {
        // setKeyword runs the search with the new keyword
        activity.discoveryFragment.setKeyword(s);
        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
