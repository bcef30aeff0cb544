package com.cyvaria.ziyue.home.fragment;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.live.ui.LivePlayerActivity;
import com.cyvaria.ziyue.live.ui.PrepareLiveActivity;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.StreamStatus;

/**
 * Handles the stream state of a tapped live (HomeFragment.onLiveClick): opens the player while the
 * stream is connected, otherwise the prepare screen, as MainActivity's LIVE_ROOM jump does.
 */
class LiveRoomSubscriber extends ProgressSubscriber {
    final HomeFragment fragment;
    final LiveInfo liveInfo;

    LiveRoomSubscriber(HomeFragment homeFragment, Context context, LiveInfo liveInfo) {
        super(context);
        this.fragment = homeFragment;
        this.liveInfo = liveInfo;
    }

    @Override
    public void onNext(Object obj) {
        onLiveInfo((LiveInfo) obj);
    }

    public void onLiveInfo(LiveInfo liveInfo) {
        // A null response opens no screen.
        if (liveInfo != null) {
            if (liveInfo.streamStatus == StreamStatus.CONNECT) {
                // The bannerId of the tapped item is copied onto the response before the player
                // is opened.
                liveInfo.bannerId = this.liveInfo.bannerId;
                fragment.startActivity(LivePlayerActivity.createIntent(fragment.activity, liveInfo));
            } else {
                // Uses the bannerId of the tapped item, not of the response.
                fragment.startActivity(PrepareLiveActivity.createIntent(fragment.activity, this.liveInfo.bannerId));
            }
        }
    }
}
