/*
 * Downloads an APK from the "download_url" start extra into a fixed file in the app's download
 * directory, and can show a progress dialog on the topmost activity. FileDownloader reports to a
 * DownloadTaskListener, which reads this service's progressDialog field and, on completion, calls
 * openApk. openApk launches the package installer only when the downloaded archive has this app's
 * package name and the same set of signatures as the installed app. Otherwise it deletes the file.
 * Each start command re-reads "show_progress" and starts a new download to the same path.
 */
package com.cyvaria.ziyue.Service;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.IBinder;

import com.liulishuo.filedownloader.FileDownloader;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.StorageDirs;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class DownloadService extends Service {

    ProgressDialog progressDialog;
    private boolean showProgress = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String downloadUrl = intent.getStringExtra("download_url");
            // This is read before downloadApk because startDownload checks it to decide whether to
            // show the dialog. It is false when the extra is absent.
            showProgress = intent.getBooleanExtra("show_progress", false);
            downloadApk(downloadUrl);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadApk(String downloadUrl) {
        //文件存储路径
        File apkFile = new File(StorageDirs.getDownloadDir(), "ziYue.apk");
        // 如果软件已经存在，则删除老版本
        if (apkFile.exists()) {
            apkFile.delete();
        }
        startDownload(downloadUrl, apkFile);
    }

    private void startDownload(String downloadUrl, File apkFile) {
        // The dialog needs an activity window, so it is skipped when no activity is on the stack,
        // even if progress was requested.
        if (showProgress && ActivityStack.getInstance().getTopActivity() != null)
            showProgressDialog(ActivityStack.getInstance().getTopActivity());
        // Progress callbacks are capped at 300 for the whole download, and speed is sampled at
        // most every 400 ms. This limits how often the listener updates the dialog.
        FileDownloader.getImpl().create(downloadUrl).setPath(apkFile.getAbsolutePath(), apkFile.isDirectory()).setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400).setListener(new DownloadTaskListener(this)).start();
    }

    void openApk(File file) {
        // The listener calls this when the download completes. A file that fails the check is
        // removed and no installer is shown.
        if (!isSignedAsThisApp(file)) {
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the installer is started from a service context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Returns false at once when the archive cannot be parsed, has no signatures, or declares
        // a different package name.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            return own != null && own.length > 0
                    && new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the archive is treated as
            // unverified.
            return false;
        }
    }

    public void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        // The dialog cannot be cancelled by the back key or by touching outside it. The listener
        // dismisses it on completion or error.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        // Max starts at 100, but the listener replaces it with the total byte count on each
        // progress callback.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

}
