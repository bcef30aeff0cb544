/*
 * Shows the current user's questions about an activity by reusing AskQuestionFragment.
 * initBeforeView reads the "activityId" extra, and createFragment passes it to setTarget together
 * with "1". AskQuestionActivity starts this screen.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.activity.fragment.AskQuestionFragment;

public class MyQuestionActivity extends LoadPagerActivity {
    private String activityId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        if (getIntent() != null) {
            activityId = getIntent().getStringExtra("activityId");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("我的答疑");
    }

    @Override
    public Fragment createFragment() {
        AskQuestionFragment askQuestionFragment = new AskQuestionFragment();
        // The second argument is "1" here and null in AskQuestionActivity. Apart from the title,
        // both screens build the fragment the same way.
        askQuestionFragment.setTarget(activityId, "1");
        return askQuestionFragment;
    }

    public static Intent createIntent(Context context, String activityId) {
        Intent intent = new Intent(context, MyQuestionActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }
}
