/*
 * Generated ButterKnife binder for GiveChildrenHolder. bind looks up the avatar and name views by
 * id and assigns them straight into the holder's fields, and unbind clears both references again.
 */
package com.cyvaria.ziyue.give.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * Description:自动生成
 */
public class GiveChildrenHolder$$ViewBinder<T extends com.cyvaria.ziyue.give.adapter.GiveChildrenHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind when the id is missing from the inflated layout, and
        // castView then converts the view to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    }
    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvName = null;
    }
}
