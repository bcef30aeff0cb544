/*
 * Search entry screen for articles. It asks ActiveService for hot words of type "ARTICLE", which
 * SearchHotWordsCallback renders into the flow layout, and it hands search-bar actions to
 * SearchBarListener.
 */
package com.cyvaria.ziyue.article.ui;

import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.view.FlowLayout;
import com.cyvaria.ziyue.view.SearchBar;

public class ArticleSearchActivity extends BaseActivity {
    @Bind(R.id.sb_search)
    SearchBar mSbSearch;
    @Bind(R.id.fl_hot_word)
    FlowLayout mFlHotWord;
    /**
     * Keeps the visibility the layout gives it until the callback receives hot words; it is made
     * visible only for a non-empty list.
     */
    @Bind(R.id.ll_hot_word)
    LinearLayout mLlHotWord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initViews() {
        ActiveService.getInstance().fetchNames(new SearchHotWordsCallback(this), "ARTICLE");

        mSbSearch.setActionListener(new SearchBarListener(this));
        mSbSearch.showKeyboard();
    }
}
