/*
 * Binds VideoFragment's views to its fields and releases them again. bind looks up each required
 * view by its resource id in the given source, casts it to the declared type of the matching field
 * and assigns it. unbind sets the same thirty-five fields back to null. Both methods list the
 * fields in the same order, so a field added to or removed from VideoFragment's bound views has to
 * change both.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * The type parameter is bounded by VideoFragment, so the binder also accepts its subclasses and
 * writes the inherited fields directly. For that to work, the fields cannot be private in the
 * fragment.
 */
public class VideoFragment$$ViewBinder<T extends com.cyvaria.ziyue.video.fragment.VideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in order and reuses one local view for all of them. Each castView must come
   * straight after its own findRequiredView, before the next lookup overwrites view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every field, so none of these views is optional. The quoted
    // text only names the target field for the finder's error message.
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection'");
    target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    // Each id is looked up once per bind. Repeating bind on the same target replaces the previous
    // references.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange'");
    target.mTvExchange = finder.castView(view, R.id.tv_exchange, "field 'mTvExchange'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture'");
    target.mRlPicture = finder.castView(view, R.id.rl_picture, "field 'mRlPicture'");
    // The id pltv_video feeds mVideoView, the PLVideoTextureView that VideoFragment configures in
    // initPlayer. Ids and field names do not always match, so check both sides when renaming.
    view = finder.findRequiredView(source, R.id.pltv_video, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.pltv_video, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    view = finder.findRequiredView(source, R.id.ib_play, "field 'mIbPlay'");
    target.mIbPlay = finder.castView(view, R.id.ib_play, "field 'mIbPlay'");
    view = finder.findRequiredView(source, R.id.tv_time_current, "field 'mTvTimeCurrent'");
    target.mTvTimeCurrent = finder.castView(view, R.id.tv_time_current, "field 'mTvTimeCurrent'");
    // sb_time must be a SeekBar, because VideoFragment hands it to its VideoMediaController as the
    // progress bar.
    view = finder.findRequiredView(source, R.id.sb_time, "field 'mSbTime'");
    target.mSbTime = finder.castView(view, R.id.sb_time, "field 'mSbTime'");
    view = finder.findRequiredView(source, R.id.tv_time_all, "field 'mTvTimeAll'");
    target.mTvTimeAll = finder.castView(view, R.id.tv_time_all, "field 'mTvTimeAll'");
    view = finder.findRequiredView(source, R.id.ib_zoom, "field 'mIbZoom'");
    target.mIbZoom = finder.castView(view, R.id.ib_zoom, "field 'mIbZoom'");
    // rl_video_controller fills mRlController, which VideoFragment's onShow and onHide toggle.
    view = finder.findRequiredView(source, R.id.rl_video_controller, "field 'mRlController'");
    target.mRlController = finder.castView(view, R.id.rl_video_controller, "field 'mRlController'");
    // video_progress_loading maps to mLlProgressLoading, which is declared as a LinearLayout. The
    // cast needs the layout view to have that type.
    view = finder.findRequiredView(source, R.id.video_progress_loading, "field 'mLlProgressLoading'");
    target.mLlProgressLoading = finder.castView(view, R.id.video_progress_loading, "field 'mLlProgressLoading'");
    view = finder.findRequiredView(source, R.id.iv_gesture_back, "field 'mIvGestureBack'");
    target.mIvGestureBack = finder.castView(view, R.id.iv_gesture_back, "field 'mIvGestureBack'");
    view = finder.findRequiredView(source, R.id.tv_gesture_current_time, "field 'mTvGestureCurrentTime'");
    target.mTvGestureCurrentTime = finder.castView(view, R.id.tv_gesture_current_time, "field 'mTvGestureCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_gesture_end_time, "field 'mTvGestureEndTime'");
    target.mTvGestureEndTime = finder.castView(view, R.id.tv_gesture_end_time, "field 'mTvGestureEndTime'");
    view = finder.findRequiredView(source, R.id.iv_gesture_forward, "field 'mIvGestureForward'");
    target.mIvGestureForward = finder.castView(view, R.id.iv_gesture_forward, "field 'mIvGestureForward'");
    view = finder.findRequiredView(source, R.id.ll_gesture_progress, "field 'mLlGestureProgress'");
    target.mLlGestureProgress = finder.castView(view, R.id.ll_gesture_progress, "field 'mLlGestureProgress'");
    view = finder.findRequiredView(source, R.id.tv_gesture_voice, "field 'mTvGestureVoice'");
    target.mTvGestureVoice = finder.castView(view, R.id.tv_gesture_voice, "field 'mTvGestureVoice'");
    view = finder.findRequiredView(source, R.id.ll_gesture_voice, "field 'mLlGestureVoice'");
    target.mLlGestureVoice = finder.castView(view, R.id.ll_gesture_voice, "field 'mLlGestureVoice'");
    // iv_voice_stop maps to mIvStop, the icon that VideoFragment shows while playback is paused
    // mid-video.
    view = finder.findRequiredView(source, R.id.iv_voice_stop, "field 'mIvStop'");
    target.mIvStop = finder.castView(view, R.id.iv_voice_stop, "field 'mIvStop'");
    // tpi_video must be a TabPageIndicator and vp_video a ViewPager. VideoFragment connects the
    // two once its data has loaded.
    view = finder.findRequiredView(source, R.id.tpi_video, "field 'mTpiVideo'");
    target.mTpiVideo = finder.castView(view, R.id.tpi_video, "field 'mTpiVideo'");
    view = finder.findRequiredView(source, R.id.vp_video, "field 'mVpVideo'");
    target.mVpVideo = finder.castView(view, R.id.vp_video, "field 'mVpVideo'");
    // mLlFree is declared as a RelativeLayout in VideoFragment, and castView has to produce that
    // type.
    view = finder.findRequiredView(source, R.id.rl_free, "field 'mLlFree'");
    target.mLlFree = finder.castView(view, R.id.rl_free, "field 'mLlFree'");
    view = finder.findRequiredView(source, R.id.iv_free_picture, "field 'mIvFreePicture'");
    target.mIvFreePicture = finder.castView(view, R.id.iv_free_picture, "field 'mIvFreePicture'");
    // tv_free and tv_free_exchange are declared as ImageButton fields, so the layout views with
    // these ids must be ImageButtons for the casts to succeed.
    view = finder.findRequiredView(source, R.id.tv_free, "field 'mTvFree'");
    target.mTvFree = finder.castView(view, R.id.tv_free, "field 'mTvFree'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'mLlFinish'");
    target.mLlFinish = finder.castView(view, R.id.ll_finish, "field 'mLlFinish'");
    view = finder.findRequiredView(source, R.id.ib_replay, "field 'mIbReplay'");
    target.mIbReplay = finder.castView(view, R.id.ib_replay, "field 'mIbReplay'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'mTvServer'");
    target.mTvServer = finder.castView(view, R.id.tv_server, "field 'mTvServer'");
    view = finder.findRequiredView(source, R.id.rl_free_finish, "field 'mRlFreeFinish'");
    target.mRlFreeFinish = finder.castView(view, R.id.rl_free_finish, "field 'mRlFreeFinish'");
    view = finder.findRequiredView(source, R.id.tv_free_exchange, "field 'mTvFreeExchange'");
    target.mTvFreeExchange = finder.castView(view, R.id.tv_free_exchange, "field 'mTvFreeExchange'");
    // This is the last of three cover images. VideoFragment loads the same picture into each of
    // them.
    view = finder.findRequiredView(source, R.id.iv_free_finish_picture, "field 'mIvFreeFinishPicture'");
    target.mIvFreeFinishPicture = finder.castView(view, R.id.iv_free_finish_picture, "field 'mIvFreeFinishPicture'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no view references once this runs. No
   * finder is needed to undo the binding.
   */
  @Override public void unbind(T target) {
    target.mTvCollection = null;
    target.mTvShare = null;
    target.mTvExchange = null;
    target.mIvPicture = null;
    target.mIvPlay = null;
    target.mRlPicture = null;
    // After this, mVideoView is null. VideoFragment's lifecycle callbacks check for that before
    // touching the player.
    target.mVideoView = null;
    target.mRlVideo = null;
    target.mIbPlay = null;
    target.mTvTimeCurrent = null;
    target.mSbTime = null;
    target.mTvTimeAll = null;
    target.mIbZoom = null;
    // onShow and onHide test mRlController for null, so controller callbacks that arrive after
    // unbinding do nothing.
    target.mRlController = null;
    target.mLlProgressLoading = null;
    target.mIvGestureBack = null;
    target.mTvGestureCurrentTime = null;
    target.mTvGestureEndTime = null;
    target.mIvGestureForward = null;
    target.mLlGestureProgress = null;
    target.mTvGestureVoice = null;
    target.mLlGestureVoice = null;
    target.mIvStop = null;
    target.mTpiVideo = null;
    target.mVpVideo = null;
    target.mLlFree = null;
    target.mIvFreePicture = null;
    target.mTvFree = null;
    target.mIbBack = null;
    target.mLlFinish = null;
    target.mIbReplay = null;
    target.mTvServer = null;
    target.mRlFreeFinish = null;
    target.mTvFreeExchange = null;
    // The last field cleared matches the last one bound, which keeps the two lists easy to
    // compare.
    target.mIvFreeFinishPicture = null;
  }
}
