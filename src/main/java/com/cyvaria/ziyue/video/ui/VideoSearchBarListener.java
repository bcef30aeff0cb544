/*
 * Search-bar actions on the search screen: a search opens the result screen for the word, and
 * cancel closes the search screen.
 */
package com.cyvaria.ziyue.video.ui;

import com.cyvaria.ziyue.view.SearchBar;

class VideoSearchBarListener implements SearchBar.SearchActionListener {
    final VideoSearchActivity activity;

    VideoSearchBarListener(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String word) {
        activity.startActivity(VideoSearchResultActivity.createIntent(activity, word));
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
