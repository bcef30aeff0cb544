/*
 * Binds FeedBackActivity's text input, image-choose button and photo group to the views with ids
 * et_feedback, iv_upload_file and imageGroup, casting each to its field type. unbind clears all
 * three fields again.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEtFeedback'");
		target.mEtFeedback = finder.castView(view, R.id.et_feedback, "field 'mEtFeedback'");
		// The quoted description names the field, not the id, so a missing iv_upload_file view is
		// reported as mChooseImageView.
		view = finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'");
		target.mChooseImageView = finder.castView(view, R.id.iv_upload_file, "field 'mChooseImageView'");
		view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupLayout'");
		target.mImageGroupLayout = finder.castView(view, R.id.imageGroup, "field 'mImageGroupLayout'");
	}

	@Override
	public void unbind(T target) {
		target.mEtFeedback = null;
		target.mChooseImageView = null;
		target.mImageGroupLayout = null;
	}
}
