/*
 * Drives a media scan of the recorded video. Once the scanner connects, it scans the activity's
 * video path. Once the scan completes, it disconnects, closes the progress dialog, returns the
 * scanned URI as the "uri" extra with RESULT_OK and finishes.
 */
package com.cyvaria.ziyue.chat.activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 录像视频扫描完成回调
 * @see RecorderVideoActivity
 *
 */
class RecorderVideoScanListener
        implements MediaScannerConnection.MediaScannerConnectionClient {

    final RecorderVideoActivity activity;

    RecorderVideoScanListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScannerConnected() {
        // scanFile needs a connected scanner, which is why the scan starts in this callback.
        activity.scanner.scanFile(activity.videoPath, "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("scanner completed");
        activity.scanner.disconnect();
        activity.progressDialog.dismiss();
        activity.setResult(Activity.RESULT_OK,activity.getIntent().putExtra("uri", uri));
        activity.finish();
    }
}
