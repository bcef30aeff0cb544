/*
 * Extends the list pager binder for the ask-question fragment. bind lets the parent bind its own
 * views first, then binds the question input, the send icon and the send row. unbind clears the
 * parent's fields before its own three.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadListPagerFragment$$ViewBinder;
import com.cyvaria.ziyue.R;

public class AskQuestionFragment$$ViewBinder<T extends AskQuestionFragment> extends LoadListPagerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent call comes first so the inherited list views are set before the subclass fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_question, "field 'mEtQuestion'");
    target.mEtQuestion = finder.castView(view, R.id.et_question, "field 'mEtQuestion'");
    view = finder.findRequiredView(source, R.id.iv_send, "field 'mIvSend'");
    target.mIvSend = finder.castView(view, R.id.iv_send, "field 'mIvSend'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'mLlSend'");
    target.mLlSend = finder.castView(view, R.id.ll_send, "field 'mLlSend'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtQuestion = null;
    target.mIvSend = null;
    target.mLlSend = null;
  }
}
