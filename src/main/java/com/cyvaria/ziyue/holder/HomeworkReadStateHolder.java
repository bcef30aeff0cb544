/*
 * Shows one person's read state for a homework: name, rounded avatar, and a feedback label with a
 * more icon. createView inflates the layout, binds the views and gets the image loader; bindData
 * sets them from the current item.
 */
package com.cyvaria.ziyue.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.HomeworkReadStateModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class HomeworkReadStateHolder extends BaseHolder<HomeworkReadStateModel> {

    @Bind(R.id.tv_name)
    TextView mNTvName;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_feedback)
    TextView mTvFeedBack;
    @Bind(R.id.iv_more)
    ImageView mIvMore;

    private ImageLoader imageLoader;
    /**
     * Shared by all instances: avatars are cached in memory and drawn with corners rounded at a
     * radius of 8 pixels.
     */
    private static final DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .displayer(new RoundedBitmapDisplayer(8))
            .build();

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_homework_detail_read_state, null);
        ButterKnife.bind(this, view);
        imageLoader = ImageLoader.getInstance();
        return view;
    }

    @Override
    protected void bindData(List<HomeworkReadStateModel> items, int position, BaseHolderAdapter<HomeworkReadStateModel> adapter) {
        mNTvName.setText(item.ownerPartyName);
        // The feedback label and icon appear only for a read entry that has feedback; unread
        // entries hide both whatever hasFeedback says.
        if (item.isUnRead) {
            mTvFeedBack.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
        } else {
            if (item.hasFeedback) {
                mTvFeedBack.setVisibility(View.VISIBLE);
                mIvMore.setVisibility(View.VISIBLE);
            } else {
                mTvFeedBack.setVisibility(View.GONE);
                mIvMore.setVisibility(View.GONE);
            }
        }
        // A fixed suffix is appended to the avatar URL before loading.
        if (!TextUtils.isEmpty(item.ownerPartyHeadPic)) {
            //头像加载
            imageLoader.displayImage(item.ownerPartyHeadPic + "@1e_60w_60h_1c_0i_1o_90Q_1x.jpg", mIvHead, DISPLAY_OPTIONS);
        } else {
            // Cancelling first stops a load started for an earlier row from landing in this reused
            // view; then the old picture is cleared.
            imageLoader.cancelDisplayTask(mIvHead);
            mIvHead.setImageDrawable(null);
        }
    }
}
