/*
 * Opens a search screen scoped to one activity tag type. newIntent stores the type as a
 * serializable extra, and initBeforeView reads it back from the launching intent. initViews then
 * requests hot words for that type and attaches the search bar listener before showing the
 * keyboard. The hot-word results and the search actions are handled by separate subscriber and
 * listener classes, and each is given this activity.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.ActivityTagType;
import com.cyvaria.ziyue.view.FlowLayout;
import com.cyvaria.ziyue.view.SearchBar;

public class DiscoverySearchActivity extends BaseActivity {

    @Bind(R.id.sb_search)
    SearchBar mSbSearch;
    @Bind(R.id.fl_hot_word)
    FlowLayout mFlHotWord;
    @Bind(R.id.ll_hot_word)
    LinearLayout mLlHotWord;

    ActivityTagType activityType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initViews() {

        ActiveService.getInstance().fetchNames(
                new DiscoverySearchHotWordSubscriber(this), (activityType == null ? "ACTIVITY" : activityType.toString()));
        mSbSearch.setActionListener(new DiscoverySearchBarListener(this));
        mSbSearch.showKeyboard();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        if(getIntent() != null) {
            activityType = (ActivityTagType) getIntent().getSerializableExtra("activity_type");
        }
    }

    public static Intent newIntent(Context context, ActivityTagType activityType) {
        Intent it = new Intent(context, DiscoverySearchActivity.class);
        it.putExtra("activity_type", activityType);
        return it;
    }
}
