/*
 * Renders a fixed "see all comments" row whose only behaviour is opening the comment screen for
 * the current item's activity. bindData leaves the view as inflated.
 */
package com.cyvaria.ziyue.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityCommentActivity;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * Function:全部评论 点击查看所有评论
 */
public class ActivityAllCommentHolder extends BaseHolder<CommentModel> {

    @Bind(R.id.tv_item_all_comment)
    TextView mTv_all;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_activity_all_comment, null);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // mTv_all must already be bound when initListeners runs, or this call throws
        // NullPointerException.
        mTv_all.setOnClickListener(ActivityAllCommentClickListener.create(this));
    }

    /**
     * Starts ActivityCommentActivity from the holder's activity, passing the item's businessId
     * under the extra key activityId; the view argument is ignored.
     */
    final void openComments(View view) {
        Intent intent = new Intent(activity, ActivityCommentActivity.class);
        intent.putExtra("activityId", item.businessId);
        activity.startActivity(intent);
    }

    @Override
    protected void bindData(List<CommentModel> list, int position, BaseHolderAdapter<CommentModel> adapter) {

    }
}
