/*
 * Shows the user comments for one activity. createIntent stores the activity id as the
 * "activityId" extra, initBeforeView reads it back into a field, and createFragment hands it to an
 * ActivityCommentFragment hosted by the LoadPagerActivity base. initViews sets the comment title
 * bar.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.activity.fragment.ActivityCommentFragment;

public class ActivityCommentActivity extends LoadPagerActivity {
    private String activityId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // A missing intent or an empty or absent extra leaves activityId null, and the fragment
        // then receives null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("activityId"))) {
            activityId = getIntent().getStringExtra("activityId");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("用户评论");
    }

    @Override
    public Fragment createFragment() {
        ActivityCommentFragment fragment = new ActivityCommentFragment();
        fragment.setActivityId(activityId);
        return fragment;
    }

    public static Intent createIntent(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityCommentActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }
}
