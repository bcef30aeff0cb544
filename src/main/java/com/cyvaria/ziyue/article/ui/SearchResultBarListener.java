/*
 * Handles the search bar on the results screen: a new keyword is searched in place by the existing
 * fragment, and cancel closes the screen.
 */
package com.cyvaria.ziyue.article.ui;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SearchBar;

class SearchResultBarListener implements SearchBar.SearchActionListener {
    final ArticleSearchResultActivity activity;

    SearchResultBarListener(ArticleSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) { // 修改搜索的关键字
        // This relies on createFragment having already set searchFragment.
        activity.searchFragment.search(keyword);
        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onCancel() { // 返回上一页
        activity.finish();
    }
}
