/*
 * Looks up each view field of SelfPagerFragment in the given source by resource id and stores it
 * on the target; unbind then sets those same fields back to null. bind needs a source whose layout
 * holds all 27 ids, because each lookup is required. After unbind the fragment holds no view
 * references until it is bound again. Of the fragment's own methods, only updateChatIcon checks
 * its field for null.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SelfPagerFragment$$ViewBinder<T extends SelfPagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view with findRequiredView, which reports an error naming the quoted
   * field if the id is absent. castView then converts the view to the field's declared type, again
   * naming the field if the view has another type. The pairs are independent of one another, so
   * their order does not matter. When the fragment reuses its root view, the source here is that
   * root view, passed by ButterKnife.bind(this, rootView) in onCreateView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_avatar, "field 'mIbAvatar'");
    target.mIbAvatar = finder.castView(view, R.id.ib_avatar, "field 'mIbAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.siv_integral, "field 'mSivIntegral'");
    target.mSivIntegral = finder.castView(view, R.id.siv_integral, "field 'mSivIntegral'");
    view = finder.findRequiredView(source, R.id.siv_tool, "field 'mSivTool'");
    target.mSivTool = finder.castView(view, R.id.siv_tool, "field 'mSivTool'");
    view = finder.findRequiredView(source, R.id.siv_children, "field 'mSivChildren'");
    target.mSivChildren = finder.castView(view, R.id.siv_children, "field 'mSivChildren'");
    view = finder.findRequiredView(source, R.id.siv_class, "field 'mSivClass'");
    target.mSivClass = finder.castView(view, R.id.siv_class, "field 'mSivClass'");
    view = finder.findRequiredView(source, R.id.siv_give, "field 'mSivGive'");
    target.mSivGive = finder.castView(view, R.id.siv_give, "field 'mSivGive'");
    view = finder.findRequiredView(source, R.id.ll_in_system, "field 'mLlInSystem'");
    target.mLlInSystem = finder.castView(view, R.id.ll_in_system, "field 'mLlInSystem'");
    view = finder.findRequiredView(source, R.id.siv_setting, "field 'mSivSetting'");
    target.mSivSetting = finder.castView(view, R.id.siv_setting, "field 'mSivSetting'");
    view = finder.findRequiredView(source, R.id.siv_feedback, "field 'mSivFeedback'");
    target.mSivFeedback = finder.castView(view, R.id.siv_feedback, "field 'mSivFeedback'");
    view = finder.findRequiredView(source, R.id.siv_share, "field 'mSivShare'");
    target.mSivShare = finder.castView(view, R.id.siv_share, "field 'mSivShare'");
    // mLineClass is declared as a plain View, so the found view is assigned with no cast;
    // mLineChild below is handled the same way.
    view = finder.findRequiredView(source, R.id.line_class, "field 'mLineClass'");
    target.mLineClass = view;
    view = finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'");
    target.mIbChat = finder.castView(view, R.id.ib_chat, "field 'mIbChat'");
    view = finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    view = finder.findRequiredView(source, R.id.line_child, "field 'mLineChild'");
    target.mLineChild = view;
    view = finder.findRequiredView(source, R.id.ll_ziyue_bean, "field 'mLlZiyueBean'");
    target.mLlZiyueBean = finder.castView(view, R.id.ll_ziyue_bean, "field 'mLlZiyueBean'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon'");
    target.mLlCoupon = finder.castView(view, R.id.ll_coupon, "field 'mLlCoupon'");
    view = finder.findRequiredView(source, R.id.siv_order, "field 'mSivOrder'");
    target.mSivOrder = finder.castView(view, R.id.siv_order, "field 'mSivOrder'");
    view = finder.findRequiredView(source, R.id.siv_video, "field 'mSivVideo'");
    target.mSivVideo = finder.castView(view, R.id.siv_video, "field 'mSivVideo'");
    view = finder.findRequiredView(source, R.id.siv_collection, "field 'mSivCollection'");
    target.mSivCollection = finder.castView(view, R.id.siv_collection, "field 'mSivCollection'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.sv_self, "field 'mSvSelf'");
    target.mSvSelf = finder.castView(view, R.id.sv_self, "field 'mSvSelf'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_live, "field 'mLlLive'");
    target.mLlLive = finder.castView(view, R.id.ll_live, "field 'mLlLive'");
    view = finder.findRequiredView(source, R.id.siv_live, "field 'mSivLive'");
    target.mSivLive = finder.castView(view, R.id.siv_live, "field 'mSivLive'");
  }

  /**
   * Clears exactly the fields set in bind, one for one, so none of the views found there stays
   * referenced; a later bind on the reused root view sets them again.
   */
  @Override public void unbind(T target) {
    target.mIbAvatar = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mSivIntegral = null;
    target.mSivTool = null;
    target.mSivChildren = null;
    target.mSivClass = null;
    target.mSivGive = null;
    target.mLlInSystem = null;
    target.mSivSetting = null;
    target.mSivFeedback = null;
    target.mSivShare = null;
    target.mLineClass = null;
    target.mIbChat = null;
    target.mTvZiyueBean = null;
    target.mLineChild = null;
    target.mLlZiyueBean = null;
    target.mLlCoupon = null;
    target.mSivOrder = null;
    target.mSivVideo = null;
    target.mSivCollection = null;
    target.mLlTop = null;
    target.mRlTitle = null;
    target.mSvSelf = null;
    target.mTvTitle = null;
    target.mLlLive = null;
    target.mSivLive = null;
  }
}
