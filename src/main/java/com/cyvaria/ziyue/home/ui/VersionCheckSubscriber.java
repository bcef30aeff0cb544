/*
 * Receives the server's version info and, when it has a download URL, stores it on MainActivity
 * and opens the update dialog. The dialog's second argument is false when the installed
 * versionCode is below minVersion, and true otherwise.
 */
package com.cyvaria.ziyue.home.ui;

import android.text.TextUtils;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.VersionModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

class VersionCheckSubscriber extends DefaultSubscriber<VersionModel> {

    final MainActivity activity;

    VersionCheckSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(VersionModel versionModel) {
        handleVersion(versionModel);
    }

    public void handleVersion(VersionModel version) {

        // A null model or an empty URL means no dialog is shown and versionInfo keeps its previous
        // value.
        if (version == null || TextUtils.isEmpty(version.downloadUrl)) {
            return;
        }

        activity.versionInfo = version;
        PreferenceUtils.putString2(version.downloadUrl, null);

        // Example: installed version 12 with minVersion 15 sets showProgress and passes false,
        // while installed version 15 passes true.
        if (AppUtils.getPackageInfo().versionCode < version.minVersion) {
            activity.showProgress = true;
            activity.showUpdateDialog(version, false);
        } else {
            activity.showUpdateDialog(version, true);
        }
    }
}
