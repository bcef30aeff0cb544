/*
 * Shows a fullscreen splash and leaves it after 3000 ms, going to the guide screen while the
 * "guide_2_0" preference is true (its default) and to the main screen otherwise. The skip text
 * goes straight to the main screen. Both delayed jumps first check isFinishing, so they do nothing
 * once skip or Back has finished this activity. JPush is told about every resume and pause.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

/**
 * 全屏幕启动页
 */

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_ad)
    ImageView mIvAd;
    @Bind(R.id.iv_splash)
    ImageView mIvSplash;
    @Bind(R.id.tv_quick)
    TextView mTvQuick;

    private boolean destroyed = false;

    @Override
    public void initBeforeView() {
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        destroyed = false;
        mTvQuick.setOnClickListener(this);
        // A missing "guide_2_0" key counts as true, so a fresh install goes to the guide path.
        if (PreferenceUtils.getBoolean("guide_2_0", true)) {
            //延时3s后，跳转至引导页界面
            if (!destroyed) {
                AppUtils.postRunnableDelayed(this::initWindow, 3000);
            }
        } else {
            AppUtils.postRunnableDelayed(this::initStatusBar, 3000);
        }
    }

    final void initWindow() {
        // Once "skip" or Back has moved the splash on, the delayed jump does nothing.
        if (isFinishing()) {
            return;
        }
        navigateTo(GuideActivity.class);
        finish();
    }

    /**
     * Same guard as initWindow, but it leads to the main screen.
     */
    final void initStatusBar() {
        if (isFinishing()) {
            return;
        }
        navigateTo(MainActivity.class);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quick:
                navigateTo(MainActivity.class);
                finish();
                break;
        }
    }

}
