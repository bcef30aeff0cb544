/*
 * Opens the general search screen. initViews asks ActiveService for hot words in the "ALL"
 * category, with the results handled by a HomeSearchHotWordSubscriber given this activity. It then
 * attaches a HomeSearchBarListener to the search bar and shows the keyboard.
 */
package com.cyvaria.ziyue.home.ui;

import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.view.FlowLayout;
import com.cyvaria.ziyue.view.SearchBar;

public class HomeSearchActivity extends BaseActivity{

    @Bind(R.id.sb_search)
    SearchBar mSbSearch;
    @Bind(R.id.fl_hot_word)
    FlowLayout mFlHotWord;
    @Bind(R.id.ll_hot_word)
    LinearLayout mLlHotWord;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initViews() {

        ActiveService.getInstance().fetchNames(new HomeSearchHotWordSubscriber(this),
                "ALL");
        mSbSearch.setActionListener(new HomeSearchBarListener(this));
        mSbSearch.showKeyboard();
    }
}
