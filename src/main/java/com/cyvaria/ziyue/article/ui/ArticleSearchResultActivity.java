/*
 * Shows article search results for a keyword passed as the "keyWord" extra. initBeforeView reads
 * the keyword, initViews puts it in the search bar, and createFragment passes it to a
 * SearchArticleFragment. New searches typed here go through SearchResultBarListener to that same
 * fragment rather than opening a new screen.
 */
package com.cyvaria.ziyue.article.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.article.fragment.SearchArticleFragment;
import com.cyvaria.ziyue.view.SearchBar;

public class ArticleSearchResultActivity extends LoadPagerActivity {

    @Bind(R.id.sb_search)
    SearchBar mSbSearch;
    /**
     * Package-visible so SearchResultBarListener can call search on it; null until createFragment
     * runs.
     */
    SearchArticleFragment searchFragment;
    private String keyWord;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // The keyword is null when the intent carries none; the bar and the fragment then both
            // get null.
            keyWord = getIntent().getStringExtra("keyWord");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_search_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSbSearch.setText(keyWord);
        // The listener holds this activity and reads searchFragment only when a search is
        // submitted.
        mSbSearch.setActionListener(new SearchResultBarListener(this));
    }

    @Override
    public Fragment createFragment() {
        searchFragment = new SearchArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    public static Intent createIntent(Context context,String keyword) {
        Intent intent = new Intent(context, ArticleSearchResultActivity.class);
        intent.putExtra("keyWord", keyword);
        return intent;
    }
}
