/*
 * Connects LiveActivity's view fields to the views of its layout and later disconnects them. bind
 * looks up each id through the supplied ButterKnife.Finder in the source object, casts the found
 * view to the field's declared type and assigns it to the target. unbind sets the same fields back
 * to null. Both methods cover the same fields, so a field added to one must also be added to the
 * other. Each field must stay non-private in LiveActivity because it is written directly. Once
 * unbind has run, LiveActivity code sees null in these fields, which is why refreshCounters and
 * showGift test views for null first.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the id is absent from the
   * source, and castView fails the same way when the view is not of the field's type. A layout
   * change that drops or retypes one of these ids therefore stops binding at that field instead of
   * leaving it null. Fields are filled in the order listed, so the fields before a failing id are
   * already set when it fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView.
    View view;
    view = finder.findRequiredView(source, R.id.sv_camera, "field 'mSvCamera'");
    target.mSvCamera = finder.castView(view, R.id.sv_camera, "field 'mSvCamera'");
    // mViewFocus is declared as a plain View, so the found view is assigned without going through
    // castView.
    view = finder.findRequiredView(source, R.id.view_focus, "field 'mViewFocus'");
    target.mViewFocus = view;
    // Ids and field names do not always match: afl_camera fills mCameraPreviewAfl, rl_live_info
    // fills mRlInfo and rl_focus fills mRotateLayout. Error messages show the quoted field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.afl_camera, "field 'mCameraPreviewAfl'");
    target.mCameraPreviewAfl = finder.castView(view, R.id.afl_camera, "field 'mCameraPreviewAfl'");
    // The ready panel's controls begin here (back, cover picture, title and content fields, share
    // buttons, start button), followed by the live panel's views. The grouping only affects order,
    // not behaviour.
    view = finder.findRequiredView(source, R.id.ib_ready_back, "field 'mIbReadyBack'");
    target.mIbReadyBack = finder.castView(view, R.id.ib_ready_back, "field 'mIbReadyBack'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture'");
    target.mRlPicture = finder.castView(view, R.id.rl_picture, "field 'mRlPicture'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'");
    target.mIbChat = finder.castView(view, R.id.ib_chat, "field 'mIbChat'");
    view = finder.findRequiredView(source, R.id.ib_chat_friend, "field 'mIbChatFriend'");
    target.mIbChatFriend = finder.castView(view, R.id.ib_chat_friend, "field 'mIbChatFriend'");
    view = finder.findRequiredView(source, R.id.ib_qq, "field 'mIbQq'");
    target.mIbQq = finder.castView(view, R.id.ib_qq, "field 'mIbQq'");
    view = finder.findRequiredView(source, R.id.ib_weibo, "field 'mIbWeibo'");
    target.mIbWeibo = finder.castView(view, R.id.ib_weibo, "field 'mIbWeibo'");
    view = finder.findRequiredView(source, R.id.bt_start, "field 'mBtStart'");
    target.mBtStart = finder.castView(view, R.id.bt_start, "field 'mBtStart'");
    view = finder.findRequiredView(source, R.id.rl_ready, "field 'mRlReady'");
    target.mRlReady = finder.castView(view, R.id.rl_ready, "field 'mRlReady'");
    view = finder.findRequiredView(source, R.id.rl_live_info, "field 'mRlInfo'");
    target.mRlInfo = finder.castView(view, R.id.rl_live_info, "field 'mRlInfo'");
    view = finder.findRequiredView(source, R.id.rl_live, "field 'mRlLive'");
    target.mRlLive = finder.castView(view, R.id.rl_live, "field 'mRlLive'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'mTvCountDown'");
    target.mTvCountDown = finder.castView(view, R.id.tv_count_down, "field 'mTvCountDown'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'mIbClose'");
    target.mIbClose = finder.castView(view, R.id.ib_close, "field 'mIbClose'");
    view = finder.findRequiredView(source, R.id.ib_share, "field 'mIbShare'");
    target.mIbShare = finder.castView(view, R.id.ib_share, "field 'mIbShare'");
    view = finder.findRequiredView(source, R.id.ib_comment, "field 'mIbComment'");
    target.mIbComment = finder.castView(view, R.id.ib_comment, "field 'mIbComment'");
    view = finder.findRequiredView(source, R.id.tv_bullet_reload, "field 'mTvBulletReload'");
    target.mTvBulletReload = finder.castView(view, R.id.tv_bullet_reload, "field 'mTvBulletReload'");
    view = finder.findRequiredView(source, R.id.ib_speak, "field 'mIbSpeak'");
    target.mIbSpeak = finder.castView(view, R.id.ib_speak, "field 'mIbSpeak'");
    view = finder.findRequiredView(source, R.id.ib_ready_camera, "field 'mIbReadyCamera'");
    target.mIbReadyCamera = finder.castView(view, R.id.ib_ready_camera, "field 'mIbReadyCamera'");
    view = finder.findRequiredView(source, R.id.ib_camera, "field 'mIbCamera'");
    target.mIbCamera = finder.castView(view, R.id.ib_camera, "field 'mIbCamera'");
    view = finder.findRequiredView(source, R.id.rl_focus, "field 'mRotateLayout'");
    target.mRotateLayout = finder.castView(view, R.id.rl_focus, "field 'mRotateLayout'");
    view = finder.findRequiredView(source, R.id.lv_bullet, "field 'mLvBullet'");
    target.mLvBullet = finder.castView(view, R.id.lv_bullet, "field 'mLvBullet'");
    view = finder.findRequiredView(source, R.id.rl_function, "field 'mRlFunction'");
    target.mRlFunction = finder.castView(view, R.id.rl_function, "field 'mRlFunction'");
    view = finder.findRequiredView(source, R.id.ib_face, "field 'mIbFace'");
    target.mIbFace = finder.castView(view, R.id.ib_face, "field 'mIbFace'");
    view = finder.findRequiredView(source, R.id.ib_keyboard, "field 'mIbKeyboard'");
    target.mIbKeyboard = finder.castView(view, R.id.ib_keyboard, "field 'mIbKeyboard'");
    // et_comment is cast to the field type DispatchKeyEditView, so the layout must hold that
    // custom view at this id rather than a plain EditText.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike'");
    target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'mTvGiftCount'");
    target.mTvGiftCount = finder.castView(view, R.id.tv_gift_count, "field 'mTvGiftCount'");
    view = finder.findRequiredView(source, R.id.iv_org_logo, "field 'mIvOrgLogo'");
    target.mIvOrgLogo = finder.castView(view, R.id.iv_org_logo, "field 'mIvOrgLogo'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'mTvOrgName'");
    target.mTvOrgName = finder.castView(view, R.id.tv_org_name, "field 'mTvOrgName'");
    view = finder.findRequiredView(source, R.id.ll_liver, "field 'mLlLiver'");
    target.mLlLiver = finder.castView(view, R.id.ll_liver, "field 'mLlLiver'");
    view = finder.findRequiredView(source, R.id.ib_ready_beauty, "field 'mIbReadyBeauty'");
    target.mIbReadyBeauty = finder.castView(view, R.id.ib_ready_beauty, "field 'mIbReadyBeauty'");
    view = finder.findRequiredView(source, R.id.ib_beauty, "field 'mIbBeauty'");
    target.mIbBeauty = finder.castView(view, R.id.ib_beauty, "field 'mIbBeauty'");
    // pl_love, vp_face and gl_gift are also checked against their field types: PeriscopeLayout,
    // ViewPager and GiftLayout.
    view = finder.findRequiredView(source, R.id.pl_love, "field 'mPlLove'");
    target.mPlLove = finder.castView(view, R.id.pl_love, "field 'mPlLove'");
    view = finder.findRequiredView(source, R.id.vp_face, "field 'mVpFace'");
    target.mVpFace = finder.castView(view, R.id.vp_face, "field 'mVpFace'");
    view = finder.findRequiredView(source, R.id.gl_gift, "field 'mGlGift'");
    target.mGlGift = finder.castView(view, R.id.gl_gift, "field 'mGlGift'");
  }

  /**
   * Only the references held by the target are cleared; the views themselves and any listeners set
   * on them are left as they were. Calling bind again refills every field.
   */
  @Override public void unbind(T target) {
    target.mSvCamera = null;
    target.mViewFocus = null;
    target.mCameraPreviewAfl = null;
    target.mIbReadyBack = null;
    target.mIvPicture = null;
    target.mRlPicture = null;
    target.mIvAdd = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mIbChat = null;
    target.mIbChatFriend = null;
    target.mIbQq = null;
    target.mIbWeibo = null;
    target.mBtStart = null;
    target.mRlReady = null;
    target.mRlInfo = null;
    target.mRlLive = null;
    target.mTvCountDown = null;
    target.mIbClose = null;
    target.mIbShare = null;
    target.mIbComment = null;
    target.mTvBulletReload = null;
    target.mIbSpeak = null;
    target.mIbReadyCamera = null;
    target.mIbCamera = null;
    target.mRotateLayout = null;
    target.mLvBullet = null;
    target.mRlFunction = null;
    target.mIbFace = null;
    target.mIbKeyboard = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mLlComment = null;
    target.mTvLike = null;
    target.mTvWatch = null;
    target.mTvGiftCount = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mLlLiver = null;
    target.mIbReadyBeauty = null;
    target.mIbBeauty = null;
    target.mPlLove = null;
    target.mVpFace = null;
    target.mGlGift = null;
  }
}
