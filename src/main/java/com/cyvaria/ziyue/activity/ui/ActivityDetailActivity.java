/*
 * Hosts the detail screen for one activity. createIntent puts the id under "activityId",
 * initBeforeView copies it into a field, and createFragment passes it to ActivityFragment through
 * an arguments Bundle while hiding the base toolbar.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.activity.fragment.ActivityFragment;

public class ActivityDetailActivity extends LoadPagerActivity {
    private String activityId;

    @Override
    protected void initBeforeView() {
        // This override does not call super.initBeforeView, so any setup in the base version is
        // skipped for this screen.
        activityId =  getIntent().getStringExtra("activityId");
    }

    public static Intent createIntent(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("activityId",activityId);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        // Hiding the toolbar here means the fragment is shown without the base title bar.
        toolbar.setVisibility(View.GONE);
        Bundle bundle=new Bundle();
        bundle.putString("activityId", activityId);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
