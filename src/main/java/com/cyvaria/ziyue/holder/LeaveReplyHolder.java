/*
 * Renders one reply under a leave request: the replier's name, the relative reply time, the reply
 * text and a rounded avatar. createView fetches the shared image loader, then inflates and binds
 * the row. bindData fills the row from the current item and depends on imageLoader having been set
 * in createView. All avatar loads share one static set of display options.
 */
package com.cyvaria.ziyue.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.LeaveDetailModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LeaveReplyHolder extends BaseHolder<LeaveDetailModel.ReplyList> {
    @Bind(R.id.tv_reply_name)
    TextView mTvReplyName;
    @Bind(R.id.tv_reply_date)
    TextView mTvReplyDate;
    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;
    @Bind(R.id.iv_reply_head)
    ImageView mIvReplyHeadPic;
    @Bind(R.id.rl_reply)
    RelativeLayout mRlReply;

    private ImageLoader imageLoader;

    @Override
    protected View createView() {
        // bindData dereferences imageLoader, so it has to be assigned before any item is bound.
        imageLoader = ImageLoader.getInstance();
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_leave_reply, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<LeaveDetailModel.ReplyList> dataList, int position, BaseHolderAdapter<LeaveDetailModel.ReplyList> adapter) {
        try {
            mTvReplyName.setText(item.partyName);
            mTvReplyDate.setText(TimeFormatter.formatRelativeTimestamp(item.replyTime));
            mTvReplyContent.setText(item.reply);
            // An avatar is loaded only when headPic is non-empty. Otherwise any pending load is
            // cancelled and the image is cleared.
            if(!TextUtils.isEmpty(item.headPic)){
                // The fixed suffix is appended to the stored URL before loading, and the image is
                // drawn using DISPLAY_OPTIONS.
                imageLoader.displayImage(item.headPic + "@1e_36w_36h_1c_0i_1o_90Q_1x.jpg", mIvReplyHeadPic, DISPLAY_OPTIONS);
            } else {
                imageLoader.cancelDisplayTask(mIvReplyHeadPic);
                mIvReplyHeadPic.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Memory caching lets a reused row show an avatar that is already loaded without fetching it
     * again. Corners are rounded with an 8-pixel radius.
     */
    private static final DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8))
            .build();
}
