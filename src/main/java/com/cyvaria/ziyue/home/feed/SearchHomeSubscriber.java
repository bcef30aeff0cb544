/*
 * Receives a HomeSearch result requested by SearchResultPresenter.loadSearch and passes it to
 * showSearchResult, or stops the refresh on failure.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HomeSearch;

class SearchHomeSubscriber extends ApiSubscriber{

    final SearchResultPresenter presenter;

    SearchHomeSubscriber(SearchResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The cast to HomeSearch throws ClassCastException for any other payload type.
        handleSearch((HomeSearch) data);
    }

    public void handleSearch(HomeSearch homeSearch){
        presenter.view.showSearchResult(homeSearch);
    }

    @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The result already on screen stays; only the refresh indicator is ended.
            presenter.view.stopRefresh();
        }
}
