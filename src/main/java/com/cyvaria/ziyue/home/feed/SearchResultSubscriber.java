/*
 * Handles a HomeSearch result for SearchResultPresenter's loadData. When the result is missing or
 * all four lists are empty it shows the empty state; otherwise it shows the data.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.model.HomeSearch;

class SearchResultSubscriber extends PagerPresenter<SearchContract.SearchView,HomeSearch>.PagerSubscriber{
    final SearchResultPresenter presenter;

    SearchResultSubscriber(SearchResultPresenter presenter) {
        // PagerSubscriber is an inner class of PagerPresenter, so its constructor needs this
        // qualified call to bind the presenter as its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(HomeSearch data) {
        handleSearchResult((HomeSearch) data);
    }

    public void handleSearchResult(HomeSearch homeSearch ){
        // A list counts as empty when it is null or has size 0. For example, no articles, videos
        // or activities but one maestro still goes to showData.
        if (homeSearch == null ||
                (
                        (homeSearch.articles == null || homeSearch.articles.size() == 0) &&
                        (homeSearch.videos == null || homeSearch.videos.size() == 0) &&
                        (homeSearch.activitys == null || homeSearch.activitys.size() == 0)		&&
                        (homeSearch.maestros == null || homeSearch.maestros.size() == 0)
                )
                ){
            presenter.view.showEmpty();
        }else {
            // The first load (and each filter) shows the page through showData, which inflates
            // the result view; showSearchResult only updates a page already shown (refresh).
            presenter.view.showData(homeSearch);
        }

    }
}
