/*
 * Connects the views of VideoDetailFragment's layout to its package-private fields and releases
 * them again. bind looks up each id as a required view, then casts it to the type of the matching
 * field; unbind sets the same eight fields back to null so the fragment stops holding its views.
 * The ids and field names here must match the Bind annotations on VideoDetailFragment.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoDetailFragment$$ViewBinder<T extends VideoDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what finder searches for the ids; if an id is absent, findRequiredView fails, and
   * the quoted field name identifies which binding was missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup; each of the eight ids follows the same
    // find-then-cast pair.
    view = finder.findRequiredView(source, R.id.wb_detail, "field 'mWbDetail'");
    // castView converts the found view to the field's declared type, here a WebView.
    target.mWbDetail = finder.castView(view, R.id.wb_detail, "field 'mWbDetail'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    target.mTvEnrollCount = finder.castView(view, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    view = finder.findRequiredView(source, R.id.iv_teacher_head_pic, "field 'mIvTeacherHeadPic'");
    target.mIvTeacherHeadPic = finder.castView(view, R.id.iv_teacher_head_pic, "field 'mIvTeacherHeadPic'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    view = finder.findRequiredView(source, R.id.rl_lecture, "field 'mRlLecture'");
    target.mRlLecture = finder.castView(view, R.id.rl_lecture, "field 'mRlLecture'");
  }

  /**
   * Must mirror bind: a field added there needs a matching reset here, or the fragment would keep
   * that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mWbDetail = null;
    target.mTvTag = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvEnrollCount = null;
    target.mIvTeacherHeadPic = null;
    target.mTvTeacherName = null;
    target.mRlLecture = null;
  }
}
