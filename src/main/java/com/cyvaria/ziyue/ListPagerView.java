/*
 * Adds list-paging callbacks to LoadView: separate success handlers for the first load,
 * pull-to-refresh and load-more pages, plus error handlers for the last two.
 */
package com.cyvaria.ziyue;

import com.cyvaria.ziyue.model.HttpListResult;

public interface ListPagerView<R> extends LoadView<R> {
    void onRefreshData(HttpListResult<R> result);

    void onLoadMoreData(HttpListResult<R> result);


    void onFirstLoadData(HttpListResult<R> result);

    void onLoadMoreError();

    void onRefreshError();
}
