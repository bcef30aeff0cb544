/*
 * Base class for the app's screens that fixes the order of setup. onCreate registers the activity
 * with ActivityStack and calls parseIntent. Only if parseIntent returns true does it lock portrait
 * orientation, set the layout when getLayoutId is positive, and run initViews, initData and
 * initListeners in that order. onDestroy unregisters the activity, and onResume and onPause report
 * to Baidu statistics. startActivity tags each outgoing intent with "activity_from", which the
 * next screen's parseIntent reads.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.cyvaria.ziyue.utils.ActivityStack;

public abstract class BaseActivity extends FragmentActivity {

    protected String activityFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 把自己丢入栈中，管理起来
        ActivityStack.getInstance().pushActivity(this);

        super.onCreate(savedInstanceState);

        // A subclass that returns false gets no layout or init calls, but it stays on the stack
        // until onDestroy.
        if (parseIntent(savedInstanceState)) {

            // 强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            int layoutId = getLayoutId();
            if (layoutId > 0) {
                setContentView(layoutId);
            }

            // 分解所有的 view 变量
            initViews();
            // 将数据 load 进 view
            initData();
            // 初始化所有的 listener 事件
            initListeners();
        }
    }

    protected boolean parseIntent(Bundle savedInstanceState) {
        // Only a non-empty value is kept; otherwise activityFrom stays null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("activity_from"))) {
            activityFrom = getIntent().getStringExtra("activity_from");
        }
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 从栈中删除自己
        ActivityStack.getInstance().removeActivity(this);
    }

    public void back(View view) {
        finish();
    }

    /**
     * An empty hook that screens such as EditSubjectActivity override.
     */
    public void operator(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // 使用百度移动统计,参数为所有的Activity
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 使用百度移动统计,参数为所有的Activity
        StatService.onPause(this);
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            // The caller's simple class name, for example "ImageListActivity" when that screen
            // opens ImageItemActivity.
            intent.putExtra("activity_from", getClass().getSimpleName());
        }
        super.startActivity(intent);
    }
}
