/*
 * Routes each item click, with parent, view, position and id unchanged, to
 * HomeSearchResultFragment.onVideoClick; instances come only from create because the constructor
 * is private.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SearchResultItemClickB implements AdapterView.OnItemClickListener {
    private final HomeSearchResultFragment fragment;

    private SearchResultItemClickB(HomeSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(HomeSearchResultFragment fragment) {
        return new SearchResultItemClickB(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onVideoClick(parent, view, position, id);
    }
}
