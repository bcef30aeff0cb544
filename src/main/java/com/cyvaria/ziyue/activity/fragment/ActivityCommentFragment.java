/*
 * Shows a paged list of comments for one activity. The activity id comes from the "activityId"
 * argument or from setActivityId and is handed to a new CommentListPresenter. Each loaded page
 * passes through showComments into the base class, and createAdapter wraps the rows in an
 * ActivityCommentAdapter.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.presenter.CommentListPresenter;
import com.cyvaria.ziyue.activity.presenter.CommentListView;
import com.cyvaria.ziyue.adapter.ActivityCommentAdapter;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

import java.util.List;

public class ActivityCommentFragment extends LoadListPagerFragment<CommentListPresenter, CommentModel> implements CommentListView {


    /**
     * 活动Id
     */
    private String activityId;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_activity_comment;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without arguments, activityId keeps whatever setActivityId stored; with arguments but no
        // "activityId" key, getString returns null and overwrites it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            activityId = arguments.getString("activityId");
        }
    }

    /**
     * For hosts that pass the id directly instead of through arguments; call before the fragment
     * is attached.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    protected CommentListPresenter createPresenter() {
        // The id is captured when the presenter is built, so a later setActivityId call does not
        // reach this presenter.
        return new CommentListPresenter(activityId);
    }

    @Override
    protected void onDataLoaded(CommentModel data) {
        showComments((CommentModel) data);
    }

    @Override
    protected ListAdapter createAdapter(List<CommentModel> dataList) {
        return new ActivityCommentAdapter(activity, dataList);
    }

    protected void showComments(CommentModel commentModel) {
        super.onDataLoaded(commentModel);
        // Runs after the base class has taken the page; limiting the list to PULL_FROM_END means
        // only a pull from the bottom is accepted, not a pull-down refresh.
        mPrlv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }
}
