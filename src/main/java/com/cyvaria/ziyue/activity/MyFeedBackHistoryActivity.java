/*
 * Shows the current person's past feedback in a list. initViews binds the views, sets the title
 * and attaches an empty-state image for the list. initData then asks FeedbackManager for the
 * history, and a FeedBackHistorySubscriber built with this activity receives the result.
 */
package com.cyvaria.ziyue.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.FeedbackManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;

/**
 * 我的反馈历史
 */
public class MyFeedBackHistoryActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.listView)
    ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_feed_back_history;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTitle.setText("我的反馈");
        // Attaches the feedback_empty image as the list's empty view, so a user with no feedback
        // sees that image instead of a blank list.
        CommonUtils.setEmptyView(this, mListView, R.mipmap.feedback_empty);
    }

    @Override
    protected void initData() {

        loadFeedback();
    }

    private void loadFeedback() {

        // Requests page 1 with a page size of 1000, so up to 1000 entries arrive in one call with
        // no further paging.
        FeedbackManager.getInstance().getFeedbackHistory(
                new FeedBackHistorySubscriber(MyFeedBackHistoryActivity.this, MyFeedBackHistoryActivity.this),
                AppUtils.getPersonId(), 1, 1000);
    }
}
