/*
 * Connects each view field of a LivePlayerActivity to the view with the matching layout id, and
 * later disconnects them. bind resolves every id through the finder and casts the found view to
 * the field's declared type. unbind writes null back into exactly the same fields. The two methods
 * and the @Bind annotations on the activity must name the same ids and fields, otherwise a field
 * stays unset or keeps a stale view.
 */
package com.cyvaria.ziyue.live.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.live.GiftLayout;
import com.cyvaria.ziyue.view.DispatchKeyEditView;
import com.cyvaria.ziyue.view.PeriscopeLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 赋值器
 */
public class LivePlayerActivity$$ViewBinder<T extends LivePlayerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up all 27 views in the order they are declared on the activity. Each assignment is
     * independent, so their order does not matter. findRequiredView fails at bind time when an id
     * is missing from the layout, so a removed view shows up here rather than as a null field
     * later. The quoted field text is used only to name the field in those failure messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView gets the id and field text again, so a view whose class does not match the
        // field type is reported against this field. Its result is then cast to the concrete field
        // type.
        target.mLiveVideo = (PLVideoTextureView) finder.castView((View) finder.findRequiredView(source, R.id.live_video,
                "field 'mLiveVideo'"), R.id.live_video, "field 'mLiveVideo'");
        target.mTvWatch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_watch,
                "field 'mTvWatch'"), R.id.tv_watch, "field 'mTvWatch'");
        target.mTvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like,
                "field 'mTvLike'"), R.id.tv_like, "field 'mTvLike'");
        target.mLlLiver = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_liver,
                "field 'mLlLiver'"), R.id.ll_liver, "field 'mLlLiver'");
        target.mIbComment = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_comment,
                "field 'mIbComment'"), R.id.ib_comment, "field 'mIbComment'");
        target.mIbFavorite = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_favorite,
                "field 'mIbFavorite'"), R.id.ib_favorite, "field 'mIbFavorite'");
        target.mIbShare = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_share,
                "field 'mIbShare'"), R.id.ib_share, "field 'mIbShare'");
        target.mIbClose = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_close,
                "field 'mIbClose'"), R.id.ib_close, "field 'mIbClose'");
        target.mIbGift = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_gift,
                "field 'mIbGift'"), R.id.ib_gift, "field 'mIbGift'");
        target.mRlFunction = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_function,
                "field 'mRlFunction'"), R.id.rl_function, "field 'mRlFunction'");
        target.mLvBullet = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_bullet,
                "field 'mLvBullet'"), R.id.lv_bullet, "field 'mLvBullet'");
        target.mRlLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_loading,
                "field 'mRlLoading'"), R.id.rl_loading, "field 'mRlLoading'");
        target.mLlComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comment,
                "field 'mLlComment'"), R.id.ll_comment, "field 'mLlComment'");
        // The comment input is the custom DispatchKeyEditView. Changing its element in the layout
        // to a plain edit text would fail this cast, and the activity relies on its key-down
        // listener.
        target.mEtComment = (DispatchKeyEditView) finder.castView((View) finder.findRequiredView(source,
                R.id.et_comment, "field 'mEtComment'"), R.id.et_comment, "field 'mEtComment'");
        target.mIbFace = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_face,
                "field 'mIbFace'"), R.id.ib_face, "field 'mIbFace'");
        target.mIbKeyboard = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_keyboard,
                "field 'mIbKeyboard'"), R.id.ib_keyboard, "field 'mIbKeyboard'");
        target.mTvSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send,
                "field 'mTvSend'"), R.id.tv_send, "field 'mTvSend'");
        target.mIvPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_picture,
                "field 'mIvPicture'"), R.id.iv_picture, "field 'mIvPicture'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name,
                "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mRlClose = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_close,
                "field 'mRlClose'"), R.id.rl_close, "field 'mRlClose'");
        target.mRlReLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.rl_reloading, "field 'mRlReLoading'"), R.id.rl_reloading, "field 'mRlReLoading'");
        target.mTvReloading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reloading,
                "field 'mTvReloading'"), R.id.tv_reloading, "field 'mTvReloading'");
        // PeriscopeLayout here, and GiftLayout below, are the app's own view classes. The activity
        // calls addHeart and addGift on them, so the layout must use these exact classes for these
        // ids.
        target.mPlLove = (PeriscopeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pl_love,
                "field 'mPlLove'"), R.id.pl_love, "field 'mPlLove'");
        target.mVpFace = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_face,
                "field 'mVpFace'"), R.id.vp_face, "field 'mVpFace'");
        target.mTvBulletReload = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_bullet_reload, "field 'mTvBulletReload'"), R.id.tv_bullet_reload, "field 'mTvBulletReload'");
        target.mGlGift = (GiftLayout) finder.castView((View) finder.findRequiredView(source, R.id.gl_gift,
                "field 'mGlGift'"), R.id.gl_gift, "field 'mGlGift'");
        target.mTvGiftCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_count,
                "field 'mTvGiftCount'"), R.id.tv_gift_count, "field 'mTvGiftCount'");
    }

    /**
     * Nulls the same 27 fields so the activity no longer holds on to the view tree. Activity code
     * that may still run afterwards, such as refreshCounters and showGiftAnimation, checks these
     * fields for null before touching them.
     */
    @Override
    public void unbind(T target) {
        target.mLiveVideo = null;
        target.mTvWatch = null;
        target.mTvLike = null;
        target.mLlLiver = null;
        target.mIbComment = null;
        target.mIbFavorite = null;
        target.mIbShare = null;
        target.mIbClose = null;
        target.mIbGift = null;
        target.mRlFunction = null;
        target.mLvBullet = null;
        target.mRlLoading = null;
        target.mLlComment = null;
        target.mEtComment = null;
        target.mIbFace = null;
        target.mIbKeyboard = null;
        target.mTvSend = null;
        target.mIvPicture = null;
        target.mTvName = null;
        target.mRlClose = null;
        target.mRlReLoading = null;
        target.mTvReloading = null;
        target.mPlLove = null;
        target.mVpFace = null;
        target.mTvBulletReload = null;
        target.mGlGift = null;
        target.mTvGiftCount = null;
    }
}
