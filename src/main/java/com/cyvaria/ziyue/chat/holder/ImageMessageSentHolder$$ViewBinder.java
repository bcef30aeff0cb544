/*
 * Binds the seven view fields of an ImageMessageSentHolder to their views in the sent-picture row,
 * then clears them on unbind. The holder triggers bind with ButterKnife.bind(this, view) in
 * createView. Each id is looked up under source and cast to the field's declared type, so the
 * layout must provide all seven ids with matching view types.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * ButterKnife Generated
 */
public class ImageMessageSentHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.ImageMessageSentHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_picture_msg_sent_time, "field 'mTv_time'");
        target.mTv_time = finder.castView(view, R.id.tv_picture_msg_sent_time, "field 'mTv_time'");
        view = finder.findRequiredView(source, R.id.iv_picture_msg_sent_avatar, "field 'mIv_avatar'");
        target.mIv_avatar = finder.castView(view, R.id.iv_picture_msg_sent_avatar, "field 'mIv_avatar'");
        view = finder.findRequiredView(source, R.id.iv_picture_msg_sent_picture, "field 'mIv_picture'");
        target.mIv_picture = finder.castView(view, R.id.iv_picture_msg_sent_picture, "field 'mIv_picture'");
        // mRl_picture needs a RelativeLayout under rl_picture; a different view type there makes
        // the cast step fail during binding.
        view = finder.findRequiredView(source, R.id.rl_picture, "field 'mRl_picture'");
        target.mRl_picture = finder.castView(view, R.id.rl_picture, "field 'mRl_picture'");
        view = finder.findRequiredView(source, R.id.pb_picture_msg_sent_loading, "field 'mPb_loading'");
        target.mPb_loading = finder.castView(view, R.id.pb_picture_msg_sent_loading, "field 'mPb_loading'");
        view = finder.findRequiredView(source, R.id.tv_picture_msg_sent_percentage, "field 'mTv_percentage'");
        target.mTv_percentage = finder.castView(view, R.id.tv_picture_msg_sent_percentage, "field 'mTv_percentage'");
        view = finder.findRequiredView(source, R.id.iv_picture_msg_sent_fail, "field 'mIv_fail'");
        target.mIv_fail = finder.castView(view, R.id.iv_picture_msg_sent_fail, "field 'mIv_fail'");
    }

    /**
     * Nulls the same seven fields bind set, so the holder no longer holds the row's views; a field
     * added to bind must be added here too.
     */
    @Override
    public void unbind(T target) {
        target.mTv_time = null;
        target.mIv_avatar = null;
        target.mIv_picture = null;
        target.mRl_picture = null;
        target.mPb_loading = null;
        target.mTv_percentage = null;
        target.mIv_fail = null;
    }
}
