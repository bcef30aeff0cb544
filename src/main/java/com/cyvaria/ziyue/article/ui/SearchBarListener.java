/*
 * Turns search-bar actions on the article search screen into navigation: a submitted keyword opens
 * a results screen, and cancel closes the search screen.
 */
package com.cyvaria.ziyue.article.ui;

import com.cyvaria.ziyue.view.SearchBar;

class SearchBarListener implements SearchBar.SearchActionListener {
    final ArticleSearchActivity activity;

    SearchBarListener(ArticleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) { // 显示结果页
        activity.startActivity(ArticleSearchResultActivity.createIntent(activity, keyword));
    }

    @Override
    public void onCancel() { // 返回上一页
        activity.finish();
    }
}
