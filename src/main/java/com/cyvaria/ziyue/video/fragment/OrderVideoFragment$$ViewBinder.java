/*
 * Finds each view of an OrderVideoFragment layout by its resource id and stores it, cast to the
 * field's type, in the matching fragment field, then clears those fields again on unbind.
 * ButterKnife.bind drives bind and ButterKnife.unbind drives unbind, so the fragment can rely on
 * the fields only between the two calls. The fields must not be private, because this class sits
 * in the same package and assigns them directly. Twenty-three fields are bound, and unbind clears
 * the same twenty-three.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.RatioLayout;

public class OrderVideoFragment$$ViewBinder<T extends com.cyvaria.ziyue.video.fragment.OrderVideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first asks the finder for the view under source and then casts it.
   * findRequiredView fails with a message naming the field when the id is absent, so a layout
   * missing any of these ids stops binding rather than leaving a null field. The quoted strings
   * only feed those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the target fields keep the results.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_real_money, "field 'mTvRealMoney'");
    target.mTvRealMoney = finder.castView(view, R.id.tv_real_money, "field 'mTvRealMoney'");
    view = finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture'");
    target.mRlPicture = finder.castView(view, R.id.rl_picture, "field 'mRlPicture'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.tv_total_class, "field 'mTvTotalClass'");
    target.mTvTotalClass = finder.castView(view, R.id.tv_total_class, "field 'mTvTotalClass'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'mRlDetail'");
    target.mRlDetail = finder.castView(view, R.id.rl_detail, "field 'mRlDetail'");
    view = finder.findRequiredView(source, R.id.tv_video_class, "field 'mTvVideoClass'");
    target.mTvVideoClass = finder.castView(view, R.id.tv_video_class, "field 'mTvVideoClass'");
    view = finder.findRequiredView(source, R.id.ll_server, "field 'mLlServer'");
    target.mLlServer = finder.castView(view, R.id.ll_server, "field 'mLlServer'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel'");
    target.mBtCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtCancel'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete'");
    target.mBtDelete = finder.castView(view, R.id.bt_delete, "field 'mBtDelete'");
    view = finder.findRequiredView(source, R.id.bt_comment, "field 'mBtComment'");
    target.mBtComment = finder.castView(view, R.id.bt_comment, "field 'mBtComment'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay'");
    target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    view = finder.findRequiredView(source, R.id.ll_function, "field 'mLlFunction'");
    target.mLlFunction = finder.castView(view, R.id.ll_function, "field 'mLlFunction'");
    // The grid is bound like the other views even when the order has no entries; the fragment
    // hides it later instead of leaving it unbound.
    view = finder.findRequiredView(source, R.id.gv_class, "field 'mGvClass'");
    target.mGvClass = finder.castView(view, R.id.gv_class, "field 'mGvClass'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
  }

  /**
   * Nulls every field set in bind so the fragment keeps no references into a destroyed view
   * hierarchy; after this, reading these fields from the fragment gives null. Any binding added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvStatus = null;
    target.mTvRealMoney = null;
    target.mTvZiyueBean = null;
    target.mTvCode = null;
    target.mTvCreateTime = null;
    target.mIvPicture = null;
    target.mRlPicture = null;
    target.mTvTag = null;
    target.mTvTitle = null;
    target.mLlName = null;
    target.mTvTotalClass = null;
    target.mTvPrice = null;
    target.mRlDetail = null;
    target.mTvVideoClass = null;
    target.mLlServer = null;
    target.mLlPhone = null;
    target.mBtCancel = null;
    target.mBtDelete = null;
    target.mBtComment = null;
    target.mBtPay = null;
    target.mLlFunction = null;
    target.mGvClass = null;
    target.mTvTeacherName = null;
  }
}
