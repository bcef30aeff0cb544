/*
 * Wires each view field of a VideoCompatibleFragment to its layout view, and later clears those
 * fields again. bind looks up each id in the source through the ButterKnife finder, requires that
 * the view exists, and casts it to the field's declared type. unbind sets the same fields back to
 * null so the fragment no longer holds the views. The two methods must stay in step: a field added
 * to one must be added to the other, and every id must exist in the layout the source holds.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * The generic bound lets this binder fill fields on VideoCompatibleFragment or any subclass,
 * because it only touches fields declared in that class.
 */
public class VideoCompatibleFragment$$ViewBinder<T extends VideoCompatibleFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each assignment calls findRequiredView, which fails with the quoted field description when the
   * id is absent, and then castView, which checks the found view against the field's type. A
   * missing or mistyped view therefore stops binding at that line, and the fields after it stay
   * unset. The lines do not depend on each other's order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T t, Object source) {
    t.mTvCollection = finder.castView((View) finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection'"), R.id.tv_collection, "field 'mTvCollection'");
    t.mTvShare = finder.castView((View) finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'"), R.id.tv_share, "field 'mTvShare'");
    t.mTvExchange = finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange'"), R.id.tv_exchange, "field 'mTvExchange'");
    t.mIvPicture = finder.castView((View) finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'"), R.id.iv_picture, "field 'mIvPicture'");
    t.mIvPlay = finder.castView((View) finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'"), R.id.iv_play, "field 'mIvPlay'");
    t.mRlPicture = finder.castView((View) finder.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture'"), R.id.rl_picture, "field 'mRlPicture'");
    // The pltv_video id feeds mVideoView, which the fragment declares as the player's PLVideoView,
    // so the layout must hold that view class under this id.
    t.mVideoView = finder.castView((View) finder.findRequiredView(source, R.id.pltv_video, "field 'mVideoView'"), R.id.pltv_video, "field 'mVideoView'");
    t.mRlVideo = finder.castView((View) finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'"), R.id.rl_video, "field 'mRlVideo'");
    t.mIbPlay = finder.castView((View) finder.findRequiredView(source, R.id.ib_play, "field 'mIbPlay'"), R.id.ib_play, "field 'mIbPlay'");
    t.mTvTimeCurrent = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_current, "field 'mTvTimeCurrent'"), R.id.tv_time_current, "field 'mTvTimeCurrent'");
    t.mSbTime = finder.castView((View) finder.findRequiredView(source, R.id.sb_time, "field 'mSbTime'"), R.id.sb_time, "field 'mSbTime'");
    t.mTvTimeAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_all, "field 'mTvTimeAll'"), R.id.tv_time_all, "field 'mTvTimeAll'");
    t.mIbZoom = finder.castView((View) finder.findRequiredView(source, R.id.ib_zoom, "field 'mIbZoom'"), R.id.ib_zoom, "field 'mIbZoom'");
    t.mRlController = finder.castView((View) finder.findRequiredView(source, R.id.rl_video_controller, "field 'mRlController'"), R.id.rl_video_controller, "field 'mRlController'");
    t.mLlProgressLoading = finder.castView((View) finder.findRequiredView(source, R.id.video_progress_loading, "field 'mLlProgressLoading'"), R.id.video_progress_loading, "field 'mLlProgressLoading'");
    t.mIvGestureBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_gesture_back, "field 'mIvGestureBack'"), R.id.iv_gesture_back, "field 'mIvGestureBack'");
    t.mTvGestureCurrentTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_gesture_current_time, "field 'mTvGestureCurrentTime'"), R.id.tv_gesture_current_time, "field 'mTvGestureCurrentTime'");
    t.mTvGestureEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_gesture_end_time, "field 'mTvGestureEndTime'"), R.id.tv_gesture_end_time, "field 'mTvGestureEndTime'");
    t.mIvGestureForward = finder.castView((View) finder.findRequiredView(source, R.id.iv_gesture_forward, "field 'mIvGestureForward'"), R.id.iv_gesture_forward, "field 'mIvGestureForward'");
    t.mLlGestureProgress = finder.castView((View) finder.findRequiredView(source, R.id.ll_gesture_progress, "field 'mLlGestureProgress'"), R.id.ll_gesture_progress, "field 'mLlGestureProgress'");
    t.mTvGestureVoice = finder.castView((View) finder.findRequiredView(source, R.id.tv_gesture_voice, "field 'mTvGestureVoice'"), R.id.tv_gesture_voice, "field 'mTvGestureVoice'");
    t.mLlGestureVoice = finder.castView((View) finder.findRequiredView(source, R.id.ll_gesture_voice, "field 'mLlGestureVoice'"), R.id.ll_gesture_voice, "field 'mLlGestureVoice'");
    // The field name and the id differ here (mIvStop takes iv_voice_stop), so renaming either one
    // needs the other side checked.
    t.mIvStop = finder.castView((View) finder.findRequiredView(source, R.id.iv_voice_stop, "field 'mIvStop'"), R.id.iv_voice_stop, "field 'mIvStop'");
    t.mTpiVideo = finder.castView((View) finder.findRequiredView(source, R.id.tpi_video, "field 'mTpiVideo'"), R.id.tpi_video, "field 'mTpiVideo'");
    t.mVpVideo = finder.castView((View) finder.findRequiredView(source, R.id.vp_video, "field 'mVpVideo'"), R.id.vp_video, "field 'mVpVideo'");
    // mLlFree takes rl_free, and the fragment declares it as a RelativeLayout, so the cast targets
    // that type despite the Ll prefix.
    t.mLlFree = finder.castView((View) finder.findRequiredView(source, R.id.rl_free, "field 'mLlFree'"), R.id.rl_free, "field 'mLlFree'");
    t.mIvFreePicture = finder.castView((View) finder.findRequiredView(source, R.id.iv_free_picture, "field 'mIvFreePicture'"), R.id.iv_free_picture, "field 'mIvFreePicture'");
    t.mTvFree = finder.castView((View) finder.findRequiredView(source, R.id.tv_free, "field 'mTvFree'"), R.id.tv_free, "field 'mTvFree'");
    t.mIbBack = finder.castView((View) finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'"), R.id.ib_back, "field 'mIbBack'");
    t.mLlFinish = finder.castView((View) finder.findRequiredView(source, R.id.ll_finish, "field 'mLlFinish'"), R.id.ll_finish, "field 'mLlFinish'");
    t.mIbReplay = finder.castView((View) finder.findRequiredView(source, R.id.ib_replay, "field 'mIbReplay'"), R.id.ib_replay, "field 'mIbReplay'");
    t.mTvServer = finder.castView((View) finder.findRequiredView(source, R.id.tv_server, "field 'mTvServer'"), R.id.tv_server, "field 'mTvServer'");
    t.mRlFreeFinish = finder.castView((View) finder.findRequiredView(source, R.id.rl_free_finish, "field 'mRlFreeFinish'"), R.id.rl_free_finish, "field 'mRlFreeFinish'");
    t.mTvFreeExchange = finder.castView((View) finder.findRequiredView(source, R.id.tv_free_exchange, "field 'mTvFreeExchange'"), R.id.tv_free_exchange, "field 'mTvFreeExchange'");
    t.mIvFreeFinishPicture = finder.castView((View) finder.findRequiredView(source, R.id.iv_free_finish_picture, "field 'mIvFreeFinishPicture'"), R.id.iv_free_finish_picture, "field 'mIvFreeFinishPicture'");
  }

  /**
   * Nulls the same fields in the same order as bind, so the fragment drops its view references. It
   * does not touch the views themselves, and any listeners the fragment set on them stay attached.
   */
  @Override public void unbind(T t) {
    t.mTvCollection = null;
    t.mTvShare = null;
    t.mTvExchange = null;
    t.mIvPicture = null;
    t.mIvPlay = null;
    t.mRlPicture = null;
    t.mVideoView = null;
    t.mRlVideo = null;
    t.mIbPlay = null;
    t.mTvTimeCurrent = null;
    t.mSbTime = null;
    t.mTvTimeAll = null;
    t.mIbZoom = null;
    t.mRlController = null;
    t.mLlProgressLoading = null;
    t.mIvGestureBack = null;
    t.mTvGestureCurrentTime = null;
    t.mTvGestureEndTime = null;
    t.mIvGestureForward = null;
    t.mLlGestureProgress = null;
    t.mTvGestureVoice = null;
    t.mLlGestureVoice = null;
    t.mIvStop = null;
    t.mTpiVideo = null;
    t.mVpVideo = null;
    t.mLlFree = null;
    t.mIvFreePicture = null;
    t.mTvFree = null;
    t.mIbBack = null;
    t.mLlFinish = null;
    t.mIbReplay = null;
    t.mTvServer = null;
    t.mRlFreeFinish = null;
    t.mTvFreeExchange = null;
    t.mIvFreeFinishPicture = null;
  }
}
