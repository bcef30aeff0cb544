/*
 * Opens the customer Q&A screen for an activity. initBeforeView reads the "activityId" extra, and
 * createFragment passes it to an AskQuestionFragment with a null second target value. Logged-in
 * users also get a "我的答疑" title action that opens MyQuestionActivity for the same activity.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.activity.fragment.AskQuestionFragment;
import com.cyvaria.ziyue.utils.AppUtils;

public class AskQuestionActivity extends LoadPagerActivity {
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
        // The "我的答疑" action is added only when AppUtils reports a login; otherwise the title bar
        // has no right-hand text.
        if (AppUtils.isLoggedIn()) {
            initTitleBar("客服答疑").setRightText("我的答疑").getRightView().setOnClickListener(
                    this::onBackClick);
        } else {
            initTitleBar("客服答疑");
        }

    }

    /**
     * Opens the user's own questions, passing the same activityId along.
     */
    void onBackClick(View v) {
        startActivity(MyQuestionActivity.createIntent(this, activityId));
    }

    @Override
    public Fragment createFragment() {
        AskQuestionFragment askQuestionFragment = new AskQuestionFragment();
        // The second argument is null here, whereas MyQuestionActivity passes "1" to the same
        // fragment.
        askQuestionFragment.setTarget(activityId, null);
        return askQuestionFragment;
    }

    public static Intent createIntent(Context context, String activityId) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }
}
