/*
 * A ButterKnife view binder for ArticleCommentHolder. bind looks up the avatar, name, content and
 * time views by id in the given source and assigns them to the holder's fields. unbind sets those
 * fields back to null, so the holder stops referencing the views.
 */
package com.cyvaria.ziyue.article.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ArticleCommentHolder$$ViewBinder<T extends com.cyvaria.ziyue.article.holder.ArticleCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails if the id is missing from the layout, and the field description
    // string names the field in that error.
    target.mIvAvatar = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvContent = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvTime = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
