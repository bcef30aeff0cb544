/*
 * Drives paged list loading. loadData shows the loading state and asks for page 1, refresh asks
 * for page 1 again, and loadPage asks for a given page, each with pageSize items. Every request
 * gets a new ListSubscriber whose two flags route the result or error to the matching
 * ListPagerView callback.
 */
package com.cyvaria.ziyue;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HttpListResult;

public abstract class ListPresenter<T extends ListPagerView<R>, R> extends PagerPresenter<T, R> {
    public int pageSize = 10;

    /**
     * Subclasses issue the request and pass an HttpListResult to subscriber.onNext; pages are
     * numbered from 1.
     */
    protected abstract void requestPage(int current, int pageSize, ApiSubscriber subscriber);

    @Override
    public void loadData() {
        view.showLoading();
        // The flags (true, false) mark a first load, so an empty result or an error replaces the
        // whole page with the empty or error state.
        requestPage(1, pageSize, new ListSubscriber(true, false));
    }

    public void refresh() {
        requestPage(1, pageSize, new ListSubscriber(false, false));
    }

    public void loadPage(int currentPage) {
        requestPage(currentPage, pageSize, new ListSubscriber(false, true));
    }

    public class ListSubscriber extends ApiSubscriber {
        private final boolean isFirstLoad;

        public ListSubscriber(boolean isFirstLoad, boolean isLoadMore) {
            this.isFirstLoad = isFirstLoad;
            this.isLoadMore = isLoadMore;
        }

        private final boolean isLoadMore;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isFirstLoad) {
                view.showError();
            } else {
                if (isLoadMore) {
                    view.onLoadMoreError();
                } else {
                    view.onRefreshError();
                }
            }
        }

        public void dispatchResult(HttpListResult<R> result) {
            if (isFirstLoad) {
                // Only the first load turns a null or empty list into the empty state; refresh and
                // load-more pass the result through as it is, even when null.
                if (result == null || result.list == null || result.list.size() == 0) {
                    view.showEmpty();
                } else {
                    view.onFirstLoadData(result);
                }
            } else if (isLoadMore) {
                view.onLoadMoreData(result);
            } else {
                view.onRefreshData(result);
            }
        }

        @Override
        public void onNext(Object object) {
            // The cast is unchecked; an object that is not an HttpListResult throws
            // ClassCastException here.
            dispatchResult((HttpListResult<R>) object);
        }
    }
}
