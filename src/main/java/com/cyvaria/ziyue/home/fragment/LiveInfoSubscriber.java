/*
 * Handles the result of a live-info request made for a banner and opens the matching screen from
 * the HomeFragment. If the returned stream status is CONNECT, it opens the player with the
 * returned LiveInfo. Otherwise it opens the prepare screen for the requested banner. A null result
 * opens nothing.
 */
package com.cyvaria.ziyue.home.fragment;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.live.ui.LivePlayerActivity;
import com.cyvaria.ziyue.live.ui.PrepareLiveActivity;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.StreamStatus;

class LiveInfoSubscriber extends ProgressSubscriber {
    final HomeFragment fragment;
    final LiveInfo liveInfo;

    LiveInfoSubscriber(HomeFragment homeFragment, Context context, LiveInfo liveInfo) {
        super(context);
        this.fragment = homeFragment;
        this.liveInfo = liveInfo;
    }

    @Override
    public void onNext(Object obj) {
        onLiveInfo((LiveInfo) obj);
    }

    public void onLiveInfo(LiveInfo liveInfo) {
        if (liveInfo != null) {
            if (liveInfo.streamStatus == StreamStatus.CONNECT) {
                // The returned info takes the bannerId of the LiveInfo given at construction
                // before it is handed to the player.
                liveInfo.bannerId=this.liveInfo.bannerId;
                fragment.startActivity(LivePlayerActivity.createIntent(fragment.activity, liveInfo));
            } else {
                fragment.startActivity(PrepareLiveActivity.createIntent(fragment.activity, this.liveInfo.bannerId));
            }
        }
    }
}
