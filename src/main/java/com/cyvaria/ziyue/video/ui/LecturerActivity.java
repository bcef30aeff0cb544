/*
 * Hosts a LecturerFragment for one lecturer. createIntent packs the lecturer id and a flag into
 * the Intent, and initBeforeView reads them back. initViews picks the title from the flag, and
 * createFragment forwards both values in the fragment's arguments. The keys "lecturerId" and
 * "lectureMaestro" must match in all these places.
 */
package com.cyvaria.ziyue.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.video.fragment.LecturerFragment;

/**
 * 名师的activity
 *
 */
public class LecturerActivity extends LoadPagerActivity {

    private String lecturerId;
    private boolean lectureMaestro;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // If there is no Intent, lecturerId stays null and the flag stays false, and both are
        // passed on to the fragment unchanged.
        if (getIntent() != null) {
            lecturerId = getIntent().getStringExtra("lecturerId");
            lectureMaestro = getIntent().getBooleanExtra("lectureMaestro", false);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar(lectureMaestro ? "大师介绍" : "名师简介");
    }

    @Override
    public Fragment createFragment() {
        LecturerFragment fragment = new LecturerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lecturerId", lecturerId);
        bundle.putBoolean("lectureMaestro", lectureMaestro);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Intent createIntent(Context context, String lecturerId) {
        // The short form sets the flag to false, which gives the "名师简介" title instead of "大师介绍".
        return createIntent(context, lecturerId, false);
    }

    public static Intent createIntent(Context context, String lecturerId, boolean lectureMaestro) {
        Intent intent = new Intent(context, LecturerActivity.class);
        intent.putExtra("lecturerId", lecturerId);
        intent.putExtra("lectureMaestro", lectureMaestro);
        return intent;
    }
}
