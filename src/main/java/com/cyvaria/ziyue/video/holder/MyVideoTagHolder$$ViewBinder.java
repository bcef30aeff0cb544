/*
 * Looks up each of the six views that MyVideoTagHolder marks with @Bind inside the given source
 * and stores it in the matching field of the target holder. bind only works once the item layout
 * exists, because findRequiredView throws when an id is missing and castView throws when the view
 * has another type. The quoted description names the field in that error message.
 */
package com.cyvaria.ziyue.video.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class MyVideoTagHolder$$ViewBinder<T extends MyVideoTagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_total_class, "field 'mTvTotalClass'");
    target.mTvTotalClass = finder.castView(view, R.id.tv_total_class, "field 'mTvTotalClass'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvName'");
  }

  /**
   * Sets every bound field back to null, so the holder no longer keeps references to views of a
   * row that is gone.
   */
  @Override public void unbind(T target) {
    target.mIvPicture = null;
    target.mTvTag = null;
    target.mTvTitle = null;
    target.mTvTotalClass = null;
    target.mTvPrice = null;
    target.mTvName = null;
  }
}
