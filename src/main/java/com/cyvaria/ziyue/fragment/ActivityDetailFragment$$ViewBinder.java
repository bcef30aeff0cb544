/*
 * Copies references to the detail screen's views into fields of an ActivityDetailFragment, and
 * later clears them again. bind looks up each resource id in source through the ButterKnife
 * Finder, casts the found view to the field's declared type and stores it on target. unbind sets
 * those same fields back to null. The two methods mirror each other field for field, so a field
 * added to one needs a matching line in the other. bind must run before the fragment touches any
 * of these fields.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * The type bound lets one binder serve ActivityDetailFragment or any subclass, since it only
 * writes fields those classes declare or inherit.
 */
public class ActivityDetailFragment$$ViewBinder<T extends ActivityDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches. The single local view is reused for every lookup. Each
   * pair of lines first finds the view by id, then casts it and assigns it. The quoted text names
   * the field, so a failure message points at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every id below must exist in
    // the fragment's layout. Lookups run in order, and the first missing or mistyped view stops
    // binding, which leaves the fields after it unset.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection'");
    target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view = finder.findRequiredView(source, R.id.vp_picture, "field 'mVpPicture'");
    target.mVpPicture = finder.castView(view, R.id.vp_picture, "field 'mVpPicture'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_deprecated_price, "field 'mTvDeprecatedPrice'");
    target.mTvDeprecatedPrice = finder.castView(view, R.id.tv_deprecated_price, "field 'mTvDeprecatedPrice'");
    view = finder.findRequiredView(source, R.id.tv_inventory, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_inventory, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = finder.castView(view, R.id.rb_score, "field 'mRbScore'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.tv_organization, "field 'mTvOrganization'");
    target.mTvOrganization = finder.castView(view, R.id.tv_organization, "field 'mTvOrganization'");
    view = finder.findRequiredView(source, R.id.ll_organization, "field 'mLlOrganization'");
    target.mLlOrganization = finder.castView(view, R.id.ll_organization, "field 'mLlOrganization'");
    view = finder.findRequiredView(source, R.id.wb_detail, "field 'mWbDetail'");
    target.mWbDetail = finder.castView(view, R.id.wb_detail, "field 'mWbDetail'");
    view = finder.findRequiredView(source, R.id.wb_notice, "field 'mWbNotice'");
    target.mWbNotice = finder.castView(view, R.id.wb_notice, "field 'mWbNotice'");
    view = finder.findRequiredView(source, R.id.tv_enroll, "field 'mTvEnroll'");
    target.mTvEnroll = finder.castView(view, R.id.tv_enroll, "field 'mTvEnroll'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.wb_question, "field 'mWbQuestion'");
    target.mWbQuestion = finder.castView(view, R.id.wb_question, "field 'mWbQuestion'");
    view = finder.findRequiredView(source, R.id.rl_ask_question, "field 'mRlAskQuestion'");
    target.mRlAskQuestion = finder.castView(view, R.id.rl_ask_question, "field 'mRlAskQuestion'");
    // The id and the field name differ here: the view with id iv_organization_picture is stored in
    // mIvPicture, so a search by that id alone will not lead to this field.
    view = finder.findRequiredView(source, R.id.iv_organization_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_organization_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.ll_function_price, "field 'mLlFunctionPrice'");
    target.mLlFunctionPrice = finder.castView(view, R.id.ll_function_price, "field 'mLlFunctionPrice'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'mRlPrice'");
    target.mRlPrice = finder.castView(view, R.id.rl_price, "field 'mRlPrice'");
    view = finder.findRequiredView(source, R.id.tv_function_deprecated_price, "field 'mTvFunctionDeprecatedPrice'");
    target.mTvFunctionDeprecatedPrice = finder.castView(view, R.id.tv_function_deprecated_price, "field 'mTvFunctionDeprecatedPrice'");
    view = finder.findRequiredView(source, R.id.tv_function_inventory, "field 'mTvFunctionInventory'");
    target.mTvFunctionInventory = finder.castView(view, R.id.tv_function_inventory, "field 'mTvFunctionInventory'");
    view = finder.findRequiredView(source, R.id.tv_function_price, "field 'mTvFunctionPrice'");
    target.mTvFunctionPrice = finder.castView(view, R.id.tv_function_price, "field 'mTvFunctionPrice'");
    view = finder.findRequiredView(source, R.id.sv_detail, "field 'mSvDetail'");
    target.mSvDetail = finder.castView(view, R.id.sv_detail, "field 'mSvDetail'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    target.mTvEnrollCount = finder.castView(view, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    view = finder.findRequiredView(source, R.id.rl_picture_introduce, "field 'mRlPictureIntroduce'");
    target.mRlPictureIntroduce = finder.castView(view, R.id.rl_picture_introduce, "field 'mRlPictureIntroduce'");
    // The consult button is bound whether or not it will be shown; visibility is decided later
    // from the loaded data, not here.
    view = finder.findRequiredView(source, R.id.ib_server, "field 'mIbServer'");
    target.mIbServer = finder.castView(view, R.id.ib_server, "field 'mIbServer'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail'");
    target.mLlDetail = finder.castView(view, R.id.ll_detail, "field 'mLlDetail'");
    // mLineDetail is declared as a plain View, so the found view is assigned directly with no
    // castView step, and any view type in the layout fits.
    view = finder.findRequiredView(source, R.id.line_detail, "field 'mLineDetail'");
    target.mLineDetail = view;
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice'");
    target.mLlNotice = finder.castView(view, R.id.ll_notice, "field 'mLlNotice'");
    view = finder.findRequiredView(source, R.id.ll_question, "field 'mLlQuestion'");
    target.mLlQuestion = finder.castView(view, R.id.ll_question, "field 'mLlQuestion'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment holds no view references
   * once its view is gone. Nothing here detaches listeners, so the fields must not be used after
   * unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvShare = null;
    target.mTvCollection = null;
    target.mVpPicture = null;
    target.mTvPrice = null;
    target.mTvDeprecatedPrice = null;
    target.mTvInventory = null;
    target.mRbScore = null;
    target.mTvComment = null;
    target.mTvTime = null;
    target.mTvLocation = null;
    target.mTvOrganization = null;
    target.mLlOrganization = null;
    target.mWbDetail = null;
    target.mWbNotice = null;
    target.mTvEnroll = null;
    target.mRlComment = null;
    target.mWbQuestion = null;
    target.mRlAskQuestion = null;
    target.mIvPicture = null;
    target.mLlFunctionPrice = null;
    target.mRlPrice = null;
    target.mTvFunctionDeprecatedPrice = null;
    target.mTvFunctionInventory = null;
    target.mTvFunctionPrice = null;
    target.mSvDetail = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvEnrollCount = null;
    target.mRlPictureIntroduce = null;
    target.mIbServer = null;
    target.mLlDetail = null;
    target.mLineDetail = null;
    target.mLlNotice = null;
    target.mLlQuestion = null;
    target.mLlTitle = null;
    target.mIbBack = null;
  }
}
