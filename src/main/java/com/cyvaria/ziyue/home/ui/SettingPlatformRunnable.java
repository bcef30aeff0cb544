/*
 * Packages a call to SettingActivity.loginThirdParty for one ShareSDK Platform as a Runnable, so
 * the third-party login can be posted and started later instead of inline.
 */
package com.cyvaria.ziyue.home.ui;

import cn.sharesdk.framework.Platform;

final class SettingPlatformRunnable implements Runnable {

    private final SettingActivity activity;
    private final Platform platform;

    private SettingPlatformRunnable(SettingActivity activity, Platform platform) {
        this.activity = activity;
        this.platform = platform;
    }

    public static Runnable create(SettingActivity activity, Platform platform) {
        return new SettingPlatformRunnable(activity, platform);
    }


    @Override
    public void run() {
        activity.loginThirdParty(platform);
    }
}
