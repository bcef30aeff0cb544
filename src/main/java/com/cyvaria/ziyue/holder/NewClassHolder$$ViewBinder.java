/*
 * Binds and unbinds the five views of a NewClassHolder row: the avatar, name, info text, confirm
 * button and status text. bind finds each required id in the source, failing if one is absent, and
 * casts it to the field type. unbind nulls them all. NewClassHolder.initListeners attaches a
 * listener to the button, so bind must run before it.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NewClassHolder$$ViewBinder<T extends NewClassHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIv_avatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_new_friends_avatar, "field 'mIv_avatar'"), R.id.iv_item_new_friends_avatar, "field 'mIv_avatar'");
        target.mTv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_new_friends_name, "field 'mTv_name'"), R.id.tv_item_new_friends_name, "field 'mTv_name'");
        target.mTv_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_new_friends_info, "field 'mTv_info'"), R.id.tv_item_new_friends_info, "field 'mTv_info'");
        // The view under this id is cast to Button to match the field type, so a different widget
        // there would fail the cast.
        target.mBt_comfirm = finder.castView((View) finder.findRequiredView(source, R.id.bt_item_new_friends_comfirm, "field 'mBt_comfirm'"), R.id.bt_item_new_friends_comfirm, "field 'mBt_comfirm'");
        target.mTv_agreed = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_new_friends_agreed, "field 'mTv_agreed'"), R.id.tv_item_new_friends_agreed, "field 'mTv_agreed'");
    }

    @Override
    public void unbind(T target) {
        target.mIv_avatar = null;
        target.mTv_name = null;
        target.mTv_info = null;
        target.mBt_comfirm = null;
        target.mTv_agreed = null;
    }
}
