/*
 * Shows one past feedback entry. It displays the entry's text, an optional reply, either the reply
 * time or (with no reply) the creation time, and an optional group of attached images. createView
 * computes the image group width once per holder after binding, and bindData reuses that width for
 * every item this holder shows.
 */
package com.cyvaria.ziyue.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.FeedBackHistoryModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedBackHistoryHolder extends BaseHolder<FeedBackHistoryModel> {

    /**
     * Pixel width handed to the image group; it is set in createView before any bindData call.
     */
    private int imageWidth;

    @Bind(R.id.tv_feedback_content)
    TextView mTvFeedBackContent;
    @Bind(R.id.tv_feedback_reply)
    TextView mTvFeedBackReply;
    @Bind(R.id.tv_reply_time)
    TextView mTvReplyTime;
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout mImageGroupView;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_feed_back_history, null);
        ButterKnife.bind(this, view);
        //图片组宽度
        imageWidth = CommonUtils.getScreenWidth() - AppUtils.dp2px(50 + 16 + 50);
        return view;
    }

    @Override
    protected void bindData(List<FeedBackHistoryModel> mList, int position, BaseHolderAdapter<FeedBackHistoryModel> mAdapter) {

        // Without a reply, the reply view is hidden and the time slot shows the creation time
        // instead of a reply time.
        if (TextUtils.isEmpty(item.replyContent)) {
            //显示发布时间
            mTvFeedBackReply.setVisibility(View.GONE);
            mTvReplyTime.setText(item.formatCreateTime);

        } else {
            mTvFeedBackReply.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.replyContent)) {
                mTvFeedBackReply.setText(item.replyContent);
            } else {
                mTvFeedBackReply.setText("回复：" + item.replyContent);
            }
            //显示回复时间
            mTvReplyTime.setText(item.formatReplyTime);
        }

        mTvFeedBackContent.setText(item.content);

        // The image group shows only for a non-null, non-empty list; the list is cast to ArrayList
        // for setImagePathsWithWidth.
        if (item.fileUrlList != null && item.fileUrlList.size() > 0) {
            mImageGroupView.setVisibility(View.VISIBLE);
            mImageGroupView.setImagePathsWithWidth((ArrayList<String>) item.fileUrlList, imageWidth);
        } else {
            mImageGroupView.setVisibility(View.GONE);
        }

    }

}
