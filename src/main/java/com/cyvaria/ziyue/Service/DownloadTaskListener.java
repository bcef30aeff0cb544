package com.cyvaria.ziyue.Service;

import android.widget.Toast;

import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.q;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.File;

/**
 * Bridges download events back to the service that started them, updating its dialog and handing
 * the finished file to openApk.
 */
class DownloadTaskListener extends q {

    final DownloadService service;

    DownloadTaskListener(DownloadService downloadService) {
        this.service = downloadService;
    }

    @Override
    protected void a(a_2 task, int soFarBytes, int totalBytes) {
        super.a(task, soFarBytes, totalBytes);
    }

    /**
     * Progress callback: the dialog's max becomes the total byte count, so the bar runs in bytes
     * rather than the initial 0 to 100.
     */
    @Override
    protected void b(a_2 task, int soFarBytes, int totalBytes) {
        super.b(task, soFarBytes, totalBytes);
        if (service.progressDialog != null) {
            service.progressDialog.setMax(totalBytes);
            service.progressDialog.setProgress(soFarBytes);
        }
    }

    @Override
    protected void a(a_2 task, Throwable throwable) {
        super.a(task, throwable);
        Toast.makeText(AppUtils.getAppContext(), "下载失败，请重试或者到应用商城下载最新应用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void a(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.a(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    protected void c(a_2 task, int soFarBytes, int totalBytes) {
        super.c(task, soFarBytes, totalBytes);
    }

    /**
     * Completion callback: the path the task reports is the one the service asked for, so this is
     * the downloaded apk.
     */
    @Override
    protected void c(a_2 task) {
        super.c(task);
        File file = new File(task.k());
        service.openApk(file);
    }

    @Override
    protected void d(a_2 task) {
        super.d(task);
    }
}
