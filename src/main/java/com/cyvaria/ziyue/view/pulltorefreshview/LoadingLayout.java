package com.cyvaria.ziyue.view.pulltorefreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of a {@link PullToRefreshBase}: a row with a spinner and a label. Its height
 * follows the pull; at height 0 it is hidden.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final ProgressBar progressBar;
    private final TextView labelView;

    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    /**
     * The state only picks which of the three labels showLabel displays. A label set for another
     * state is kept and shows when that state comes.
     */
    private static final int STATE_PULL = 0;
    private static final int STATE_RELEASE = 1;
    private static final int STATE_REFRESHING = 2;
    private int state = STATE_PULL;

    /**
     * Pulled at least this far (in pixels), a release starts the refresh; while refreshing the
     * layout keeps this height.
     */
    private final int refreshHeight;

    LoadingLayout(Context context, boolean start) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds 60 dp to the nearest pixel: at density 1.33, 79.8 + 0.5 truncates to 80.
        refreshHeight = (int) (60 * density + 0.5f);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        labelView = new TextView(context);
        // The 8 dp gap is truncated, not rounded, so at density 1.33 it is 10 px.
        labelView.setPadding((int) (8 * density), 0, 0, 0);
        addView(labelView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The header refreshes, the footer loads the next page.
        if (start) {
            pullLabel = "下拉刷新...";
            refreshingLabel = "正在刷新...";
            releaseLabel = "松开刷新...";
        } else {
            pullLabel = "上拉加载...";
            refreshingLabel = "正在加载...";
            releaseLabel = "松开加载更多...";
        }
        showLabel();
    }

    int getRefreshHeight() {
        return refreshHeight;
    }

    /**
     * Sets the height to the pulled distance and shows the pull or the release label, by whether
     * the distance reaches the refresh height.
     */
    void onPull(int distance) {
        setPullHeight(distance);
        progressBar.setVisibility(GONE);
        // A distance of exactly refreshHeight already counts as far enough. onTouchEvent uses the
        // same >= test on release.
        state = distance >= refreshHeight ? STATE_RELEASE : STATE_PULL;
        showLabel();
    }

    void refreshing() {
        setPullHeight(refreshHeight);
        progressBar.setVisibility(VISIBLE);
        state = STATE_REFRESHING;
        showLabel();
    }

    void reset() {
        setPullHeight(0);
        progressBar.setVisibility(GONE);
        state = STATE_PULL;
        showLabel();
    }

    private void setPullHeight(int height) {
        // Without layout params, before the layout is added to a parent, only the visibility
        // changes.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // A negative height is stored as 0.
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }
        // GONE at zero or below, so a hidden layout takes no space and draws nothing.
        setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private void showLabel() {
        switch (state) {
            case STATE_RELEASE:
                labelView.setText(releaseLabel);
                break;
            case STATE_REFRESHING:
                labelView.setText(refreshingLabel);
                break;
            // Covers STATE_PULL.
            default:
                labelView.setText(pullLabel);
                break;
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        showLabel();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        showLabel();
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        showLabel();
    }
}
