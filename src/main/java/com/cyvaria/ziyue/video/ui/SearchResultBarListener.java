/*
 * Search-bar actions on the result screen: a search reruns the query in the result fragment and
 * hides the keyboard, and cancel closes the screen.
 */
package com.cyvaria.ziyue.video.ui;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SearchBar;

class SearchResultBarListener implements SearchBar.SearchActionListener {
    final VideoSearchResultActivity activity;

    SearchResultBarListener(VideoSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String word) {
        activity.resultFragment.search(word);
        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
