/*
 * Base for the app's screens. onCreate registers the activity in ActivityStack, runs the
 * initBeforeView hook, locks portrait, creates a loading dialog and reads the "activity_from"
 * extra, then inflates the subclass layout, binds ButterKnife fields, sizes the optional
 * status-bar spacer and calls initViews. Every startActivity from here stamps the caller's simple
 * class name into "activity_from", which the started BaseActivity reads back into fromActivity.
 * onResume and onPause report to Baidu StatService, and onDestroy unbinds views and removes the
 * activity from the stack.
 */
package com.cyvaria.ziyue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TitleBar;

public abstract class BaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;

    protected View statusBar;

    protected String className;

    public TitleBar getTitleBar() {
        return titleBar;
    }

    protected TitleBar titleBar;

    protected String fromActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pushed before super.onCreate so the stack holds the activity during its own setup;
        // onDestroy removes it again.
        ActivityStack.getInstance().pushActivity(this);
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so subclasses may prepare data here but must not touch
        // views.
        initBeforeView();

        initWindow();

        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initStatusBar();
        initViews();
    }

    /**
     * 加载layout layout之前的数据
     */
    protected void initBeforeView() {

    }

    /**
     * Acts only when the layout has a view with id status_bar. On KitKat and later the window
     * draws under a translucent status bar, and this spacer gets the status bar height so content
     * is not covered. On older versions the spacer is hidden.
     */
    private void initStatusBar() {
        statusBar = findViewById(R.id.status_bar);
        if (statusBar != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                statusBar.setVisibility(View.VISIBLE);
                statusBar.getLayoutParams().height = AppUtils.getStatusBarHeight(this);
                // Setting the params again makes the view request a layout, so the new height
                // takes effect.
                statusBar.setLayoutParams(statusBar.getLayoutParams());
            } else {
                statusBar.setVisibility(View.GONE);
            }
        }
    }

    private void initWindow() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        className = getClass().getSimpleName();
        loadingDialog = AppUtils.createProgressDialog(this);

        // fromActivity stays null when there is no intent or the extra is empty.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("activity_from"))) {
            fromActivity = getIntent().getStringExtra("activity_from");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * Builds a new title bar on each call and keeps it in titleBar; its back icon finishes the
     * activity.
     */
    public TitleBar initTitleBar(String title) {
        titleBar = new TitleBar(this).setTitle(title).setBackIcon(R.mipmap.back).setBackClickListener(view ->
                BaseActivity.this.onBackClick(view));
        return titleBar;
    }

    private void onBackClick(View view) {
        finish();
    }

    /** android:onClick="back" of a layout's back arrow. */
    public void back(View view) {
        onBackClick(view);
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    public void navigateTo(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            // A null intent is passed on to the framework unchanged.
            intent.putExtra("activity_from", getClass().getSimpleName());
        }
        super.startActivity(intent);
    }

    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }
}
