/*
 * Shows search results for a keyword. createIntent stores the keyword, and initBeforeView reads
 * it. initViews puts it into the search bar, and createFragment passes it to a SearchVideoFragment
 * in its arguments and keeps that fragment in resultFragment. Further actions in the bar go to a
 * SearchResultBarListener that receives this activity.
 */
package com.cyvaria.ziyue.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.video.fragment.SearchVideoFragment;
import com.cyvaria.ziyue.view.SearchBar;

public class VideoSearchResultActivity extends LoadPagerActivity {

    private String keyWord;
    @Bind(R.id.sb_search)
    SearchBar mSbSearch;
    SearchVideoFragment resultFragment;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // A missing extra leaves keyWord null, and that null reaches both the search bar and
            // the fragment arguments.
            keyWord = getIntent().getStringExtra("keyWord");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_search_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // mSbSearch is used only after super.initViews(), and the activity_video_search_result
        // layout must contain sb_search for the binding to succeed.
        mSbSearch.setText(keyWord);
        mSbSearch.setActionListener(new SearchResultBarListener(this));
    }

    @Override
    public Fragment createFragment() {
        resultFragment = new SearchVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        resultFragment.setArguments(bundle);
        return resultFragment;
    }


    public static Intent createIntent(Context context, String keyWord) {
        Intent intent = new Intent(context, VideoSearchResultActivity.class);
        intent.putExtra("keyWord", keyWord);
        return intent;
    }

}
