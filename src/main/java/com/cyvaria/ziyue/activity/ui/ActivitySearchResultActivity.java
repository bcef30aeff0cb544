/*
 * Shows discovery results for a search keyword inside the LoadPagerActivity frame. The keyword
 * from createIntent's "key_word" extra is kept in a field. initViews shows it in the SearchBar,
 * and createFragment passes it in the DiscoveryFragment's arguments. Touching the search text
 * field closes the fragment's popups, so the fragment must be created first.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.fragment.DiscoveryFragment;
import com.cyvaria.ziyue.model.ActivityTagType;
import com.cyvaria.ziyue.view.SearchBar;

public class ActivitySearchResultActivity extends LoadPagerActivity {
    @Bind(R.id.sb_search)
    SearchBar mSbSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_search_result;
    }

    public static Intent createIntent(Context context, String keyWord, ActivityTagType
            activityTagType) {
        Intent intent = new Intent(context, ActivitySearchResultActivity.class);
        intent.putExtra("key_word", keyWord);
        intent.putExtra("activity_tag_type", activityTagType);
        return intent;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // The keyword must be read here because createFragment runs later and puts it into the
        // fragment's arguments.
        keyword = getIntent().getStringExtra("key_word");
    }

    private String keyword;

    @Override
    protected void initViews() {
        super.initViews();
        // The search bar starts out showing the keyword that produced these results.
        mSbSearch.setText(keyword);
        mSbSearch.setActionListener(new SearchBarListener(this));
        // Every touch on the edit text goes through onSearchTouch before the field's own handling.
        mSbSearch.getEditText().setOnTouchListener(this::onSearchTouch);
    }

    boolean onSearchTouch(View v, MotionEvent event) {
        // This relies on createFragment having already created discoveryFragment.
        discoveryFragment.dismissPopups();
        // Returning false leaves the touch unconsumed, so the edit text still receives it and can
        // take focus as usual.
        return false;
    }

    DiscoveryFragment discoveryFragment;

    @Override
    public Fragment createFragment() {
        discoveryFragment = new DiscoveryFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the keyword from its arguments under the same "key_word" key used in
        // the intent.
        bundle.putString("key_word", keyword);
        discoveryFragment.setArguments(bundle);
        return discoveryFragment;
    }
}
