/*
 * Connects the six views of a video tag row to a VideoTagHolder. bind finds each id in the source,
 * casts it to the field's declared type and assigns it, in order: picture, enroll count, title,
 * total class, price, teacher name. A missing or mistyped view makes ButterKnife fail, naming the
 * quoted field. unbind sets all six fields back to null so the holder no longer references the
 * inflated views.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoTagHolder$$ViewBinder<T extends com.cyvaria.ziyue.home.holder.VideoTagHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
		target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
		view = finder.findRequiredView(source, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
		target.mTvEnrollCount = finder.castView(view, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.tv_total_class, "field 'mTvTotalClass'");
		target.mTvTotalClass = finder.castView(view, R.id.tv_total_class, "field 'mTvTotalClass'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
		target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
		view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
		target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
	}

	@Override public void unbind(T target) {
		target.mIvPicture = null;
		target.mTvEnrollCount = null;
		target.mTvTitle = null;
		target.mTvTotalClass = null;
		target.mTvPrice = null;
		target.mTvTeacherName = null;
	}
}
