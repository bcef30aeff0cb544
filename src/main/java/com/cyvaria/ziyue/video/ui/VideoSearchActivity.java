/*
 * Sets up the video search screen. It asks ActiveService for hot words of the "VIDEO" kind, hands
 * search-bar actions to a VideoSearchBarListener, and opens the keyboard.
 */
package com.cyvaria.ziyue.video.ui;

import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.view.FlowLayout;
import com.cyvaria.ziyue.view.SearchBar;

public class VideoSearchActivity extends BaseActivity {

    @Bind(R.id.sb_search)
    SearchBar mSbSearch;
    @Bind(R.id.fl_hot_word)
    FlowLayout mFlHotWord;
    @Bind(R.id.ll_hot_word)
    LinearLayout mLlHotWord;

    @Override
    protected int getLayoutId() {
        // This layout must contain sb_search, fl_hot_word and ll_hot_word, or the required binding
        // fails.
        return R.layout.activity_home_search;
    }

    @Override
    protected void initViews() {
        // The hot-word request starts before the search bar gets the keyboard. Its results arrive
        // through the callback.
        ActiveService.getInstance().fetchNames(new HotWordsCallback(this), "VIDEO");
        mSbSearch.setActionListener(new VideoSearchBarListener(this));
        mSbSearch.showKeyboard();
    }
}
