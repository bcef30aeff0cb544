/*
 * Hosts a PrepareLiveFragment under a titled bar and passes the banner id from the launch intent
 * into the fragment's arguments.
 */
package com.cyvaria.ziyue.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.live.fragment.PrepareLiveFragment;

/**
 * 直播准备
 *
 */
public class PrepareLiveActivity extends LoadPagerActivity {
    private String bannerId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is absent, and the fragment then receives a null bannerId.
            bannerId = intent.getStringExtra("bannerId");
        }
    }

    @Override
    public Fragment createFragment() {
        initTitleBar("直播详情");
        PrepareLiveFragment prepareLiveFragment = new PrepareLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bannerId", bannerId);
        prepareLiveFragment.setArguments(bundle);
        return prepareLiveFragment;
    }

    /**
     * Puts the id under the same bannerId key that initBeforeView reads back.
     */
    public static Intent createIntent(Context context, String bannerId) {
        Intent intent = new Intent(context, PrepareLiveActivity.class);
        intent.putExtra("bannerId", bannerId);
        return intent;
    }
}
