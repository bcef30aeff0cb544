/*
 * Passes FileDownloader events for the APK download to the owning DownloadService. Progress moves
 * the service's dialog in bytes, an error closes the dialog and shows a toast, and completion
 * closes the dialog and hands the downloaded file to openApk for checking and installation. The
 * pending, connected, paused and warn overrides only call the base class.
 */
package com.cyvaria.ziyue.Service;

import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.File;

class DownloadTaskListener extends FileDownloadSampleListener {

    /**
     * The service's progressDialog stays null when progress display was not requested, which is
     * why each use is null-checked.
     */
    final DownloadService service;

    DownloadTaskListener(DownloadService downloadService) {
        this.service = downloadService;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        if (service.progressDialog != null) {
            // Max and progress are both in bytes. For example, 2,500,000 of 10,000,000 bytes fills
            // a quarter of the bar.
            service.progressDialog.setMax(totalBytes);
            service.progressDialog.setProgress(soFarBytes);
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable throwable) {
        super.error(task, throwable);
        if (service.progressDialog != null) {
            service.progressDialog.dismiss();
        }
        // Uses the application context, so the toast does not depend on any activity still being
        // alive.
        Toast.makeText(AppUtils.getAppContext(), "下载失败，请重试或者到应用商城下载最新应用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        if (service.progressDialog != null) {
            service.progressDialog.dismiss();
        }
        // task.getPath() returns the absolute path that startDownload passed to setPath.
        File file = new File(task.getPath());
        service.openApk(file);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        super.warn(task);
    }
}
