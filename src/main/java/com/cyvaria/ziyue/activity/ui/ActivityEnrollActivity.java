/*
 * Opens the order-submission screen for one activity. createIntent serializes the whole
 * ActiveModel into the "activity" extra, initBeforeView deserializes it, and createFragment hands
 * that object to ActivityEnrollFragment.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.fragment.ActivityEnrollFragment;
import com.cyvaria.ziyue.model.ActiveModel;

public class ActivityEnrollActivity extends LoadPagerActivity {
    private ActiveModel activity;

    @Override
    protected void initBeforeView() {
        if (getIntent()!=null) {
            // If the extra is absent, the field stays null and the fragment is given null.
            activity = (ActiveModel) getIntent().getSerializableExtra("activity");
        }
        // The model is read before super.initBeforeView, so it is already set when the base setup
        // runs.
        super.initBeforeView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("提交订单");
    }

    @Override
    public Fragment createFragment() {
        ActivityEnrollFragment fragment = new ActivityEnrollFragment();
        fragment.setActiveModel(activity);
        return fragment;
    }

    public static Intent createIntent(Context context, ActiveModel activity) {
        Intent intent = new Intent(context, ActivityEnrollActivity.class);
        intent.putExtra("activity", activity);
        return intent;
    }
}
