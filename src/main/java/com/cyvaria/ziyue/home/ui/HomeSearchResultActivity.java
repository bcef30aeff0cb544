/*
 * Shows search results for a keyword that newIntent passes in as the "keyWord" extra.
 * initBeforeView reads the keyword from the intent. createFragment hands it to a new
 * HomeSearchResultFragment through an arguments bundle and keeps that fragment in resultFragment.
 * initViews puts the same keyword into the search bar and attaches a HomeSearchResultBarListener
 * given this activity.
 */
package com.cyvaria.ziyue.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.fragment.HomeSearchResultFragment;
import com.cyvaria.ziyue.view.SearchBar;

public class HomeSearchResultActivity extends LoadPagerActivity {


    @Bind(R.id.sb_search)
    SearchBar mSbSearch;

    private String keyWord;

    @Override
    public Fragment createFragment() {
        // Each call builds a new fragment and overwrites resultFragment, so the field always
        // refers to the most recently created one.
        resultFragment = new HomeSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        resultFragment.setArguments(bundle);
        return resultFragment;
    }


    HomeSearchResultFragment resultFragment;

    @Override
    protected void initViews() {
        super.initViews();

        // Shows the keyword that produced these results, so the search bar starts with the same
        // text the fragment received.
        mSbSearch.setText(keyWord);
        mSbSearch.setActionListener(new HomeSearchResultBarListener(this));
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        if (getIntent() != null) {
            keyWord = getIntent().getStringExtra("keyWord");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search_result;
    }

    public static Intent newIntent(Activity activity, String keyWord) {
        Intent it = new Intent(activity, HomeSearchResultActivity.class);
        it.putExtra("keyWord", keyWord);
        return it;
    }
}
