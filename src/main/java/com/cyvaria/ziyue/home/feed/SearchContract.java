/*
 * Pairs the search presenter with its view. Besides the LoadView states, the view shows a
 * HomeSearch result and stops a refresh.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.HomeSearch;

public interface SearchContract {
    interface SearchPresenter extends Presenter<SearchView>{

    }

    public interface SearchView extends LoadView<HomeSearch>{

        void showSearchResult(HomeSearch homeSearch);

        void stopRefresh();
    }
}
