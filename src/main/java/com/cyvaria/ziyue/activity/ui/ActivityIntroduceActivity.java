/*
 * Shows the illustrated introduction of an activity. The id travels from createIntent's
 * "activityId" extra into a field in initBeforeView, then into ActivityIntroduceFragment's
 * arguments Bundle under the same key. initViews sets the title bar.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.activity.fragment.ActivityIntroduceFragment;

public class ActivityIntroduceActivity extends LoadPagerActivity {

    private String activityId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (null != getIntent()) {
            activityId = getIntent().getStringExtra("activityId");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("图文介绍");
    }

    @Override
    public Fragment createFragment() {
        ActivityIntroduceFragment fragment = new ActivityIntroduceFragment();
        Bundle bundle = new Bundle();
        // The fragment has to read the id from its arguments under "activityId". A null id, from
        // an intent without the extra, is stored as is.
        bundle.putString("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Intent createIntent(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityIntroduceActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }
}
