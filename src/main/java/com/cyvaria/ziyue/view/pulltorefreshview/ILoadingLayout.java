package com.cyvaria.ziyue.view.pulltorefreshview;

/**
 * The texts of a header or footer: shown while pulling, once the pull is far enough to refresh on
 * release, and while refreshing.
 */
public interface ILoadingLayout {

    /**
     * The pull label shows while the pull is shorter than the refresh height and after each reset.
     */
    void setPullLabel(CharSequence pullLabel);

    /**
     * The refreshing label shows from a far enough release or setRefreshing until
     * onRefreshComplete.
     */
    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
