/*
 * Routes each item click, with parent, view, position and id unchanged, to
 * HomeSearchResultFragment.onLecturerClick; instances come only from create because the
 * constructor is private.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SearchResultItemClickD implements AdapterView.OnItemClickListener {
    private final HomeSearchResultFragment fragment;

    private SearchResultItemClickD(HomeSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(HomeSearchResultFragment fragment) {
        return new SearchResultItemClickD(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onLecturerClick(parent, view, position, id);
    }
}
