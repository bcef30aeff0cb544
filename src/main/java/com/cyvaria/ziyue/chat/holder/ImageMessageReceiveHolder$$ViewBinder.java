/*
 * Connects the eight view fields of an ImageMessageReceiveHolder to their views in the
 * received-picture row, and releases them. bind is reached through ButterKnife.bind(this, view) in
 * the holder's createView. Each lookup searches source for the id and casts the found view to the
 * field's type. unbind nulls the same fields afterwards.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * ButterKnife Generated
 */
public class ImageMessageReceiveHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.ImageMessageReceiveHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id is required; a row layout missing any of them stops binding with an error that
        // quotes the field description string.
        view = finder.findRequiredView(source, R.id.tv_picture_msg_receive_time, "field 'mTv_time'");
        target.mTv_time = finder.castView(view, R.id.tv_picture_msg_receive_time, "field 'mTv_time'");
        view = finder.findRequiredView(source, R.id.iv_picture_msg_receive_avatar, "field 'mIv_avatar'");
        target.mIv_avatar = finder.castView(view, R.id.iv_picture_msg_receive_avatar, "field 'mIv_avatar'");
        view = finder.findRequiredView(source, R.id.tv_picture_msg_receive_name, "field 'mTv_name'");
        target.mTv_name = finder.castView(view, R.id.tv_picture_msg_receive_name, "field 'mTv_name'");
        view = finder.findRequiredView(source, R.id.iv_picture_msg_receive_picture, "field 'mIv_picture'");
        target.mIv_picture = finder.castView(view, R.id.iv_picture_msg_receive_picture, "field 'mIv_picture'");
        view = finder.findRequiredView(source, R.id.pb_picture_msg_receive_loading, "field 'mPb_loading'");
        target.mPb_loading = finder.castView(view, R.id.pb_picture_msg_receive_loading, "field 'mPb_loading'");
        view = finder.findRequiredView(source, R.id.tv_picture_msg_receive_percentage, "field 'mTv_percentage'");
        target.mTv_percentage = finder.castView(view, R.id.tv_picture_msg_receive_percentage, "field 'mTv_percentage'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLl_loading'");
        target.mLl_loading = finder.castView(view, R.id.ll_loading, "field 'mLl_loading'");
        // mRow_pic is declared as RelativeLayout, so the view with this id must be a
        // RelativeLayout or the cast step fails.
        view = finder.findRequiredView(source, R.id.row_recv_pic, "field 'mRow_pic'");
        target.mRow_pic = finder.castView(view, R.id.row_recv_pic, "field 'mRow_pic'");
    }

    /**
     * Clears exactly the fields bind assigned and touches nothing else on the target, so the
     * holder stops referencing the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mTv_time = null;
        target.mIv_avatar = null;
        target.mTv_name = null;
        target.mIv_picture = null;
        target.mPb_loading = null;
        target.mTv_percentage = null;
        target.mLl_loading = null;
        target.mRow_pic = null;
    }
}
