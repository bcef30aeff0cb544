/*
 * Records a video from the back camera into the public Movies folder, with the preview on a
 * SurfaceView. The surface callbacks open the camera and start the preview. The start button hands
 * the unlocked camera to a new MediaRecorder. The stop button ends the take, releases both the
 * recorder and the camera, and asks what to do with the file. The camera, the recorder and
 * videoPath are fields shared by these steps; the camera and recorder are set to null once
 * released, so each step checks them and reopens the camera when it is needed again.
 */
package com.cyvaria.ziyue.chat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Toast;

import com.easemob.util.EMLog;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * 拍摄视频: 录好后询问发送、重拍或取消; 发送时把视频加入媒体库, 以 "uri" 交回 (RESULT_OK)
 */
public class RecorderVideoActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private Chronometer chronometer;
    private Button btStart;
    private Button btStop;

    /**
     * Null while no camera is open; releaseCamera sets it back to null so that the next
     * surfaceCreated or startRecording opens it again, for example on a retake.
     */
    Camera camera;
    SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;

    /**
     * 录好的视频文件
     */
    String videoPath;

    MediaScannerConnection scanner;
    ProgressDialog progressDialog;

    /**
     * True only between a successful mediaRecorder.start() and stopRecording. MediaRecorder.stop()
     * may only be called on a recorder that has started.
     */
    private boolean recording;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorder_video;
    }

    @Override
    protected void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.sv_recorder);
        chronometer = (Chronometer) findViewById(R.id.ch_recorder);
        btStart = (Button) findViewById(R.id.bt_recorder_start);
        btStop = (Button) findViewById(R.id.bt_recorder_stop);
    }

    @Override
    protected void initData() {
        surfaceHolder = surfaceView.getHolder();
        // Registering here means surfaceCreated opens the camera and starts the preview only once
        // the surface exists.
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void initListeners() {
        btStart.setOnClickListener(this);
        btStop.setOnClickListener(this);
    }

    /**
     * 打开后置相机; 失败时提示并关闭
     */
    void initCamera() {
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none, so the null check below covers both that case and an exception.
            camera = Camera.open();
        } catch (Exception e) {
            EMLog.e("video", "open camera fail " + e.getMessage());
        }
        if (camera == null) {
            Toast.makeText(getApplication(), getString(R.string.recorder_camera_fail), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The latest holder is kept because startRecording gives its surface to the recorder as
        // the preview display.
        surfaceHolder = holder;
        if (camera == null) {
            initCamera();
        }
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                EMLog.e("video", "start preview fail " + e.getMessage());
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // When the surface goes away the camera is freed; the next surfaceCreated opens it again.
        releaseCamera();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_recorder_start:
                // The buttons swap only when the take really started; on failure the start button
                // stays, and startRecording has already shown a toast.
                if (startRecording()) {
                    btStart.setVisibility(View.GONE);
                    btStop.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_recorder_stop:
                // The take is stopped first so the file is complete before the user picks send,
                // retake or cancel. The dialog cannot be dismissed, so one of the three buttons
                // must be chosen.
                stopRecording();
                btStop.setVisibility(View.GONE);
                btStart.setVisibility(View.VISIBLE);
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.recorder_send_prompt))
                        .setPositiveButton(getString(R.string.recorder_send), new RecorderSendClickListener(this))
                        .setNeutralButton(getString(R.string.recorder_retake), new RecorderPreviewClickListener(this))
                        .setNegativeButton(getString(R.string.recorder_cancel), new RecorderCancelClickListener(this))
                        .setCancelable(false)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 开始录制到新文件; 失败时返回 false
     */
    boolean startRecording() {
        // The camera is null after a previous take, because stopRecording releases it, so it is
        // reopened here.
        if (camera == null) {
            initCamera();
            if (camera == null) {
                return false;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The result of mkdirs is not checked; if the folder cannot be made, prepare() fails and
        // the catch below handles it.
        dir.mkdirs();
        // The name is the current time in milliseconds, so each take gets a new file.
        videoPath = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The camera must be unlocked before MediaRecorder.setCamera so the recorder can use it.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        // The order follows MediaRecorder's state machine: sources, then output format, then
        // encoders, size and bit rate, then the file, prepare() and start(). A call out of order
        // throws IllegalStateException, which lands in the catch.
        try {
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(640, 480);
            // 384 * 1024 = 393216 bits per second.
            mediaRecorder.setVideoEncodingBitRate(384 * 1024);
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            EMLog.e("video", "start recording fail " + e.getMessage());
            // videoPath is cleared so that sendVideo and onBackPressed see no take.
            releaseRecorder();
            videoPath = null;
            Toast.makeText(getApplication(), getString(R.string.recorder_fail), Toast.LENGTH_SHORT).show();
            return false;
        }
        recording = true;
        // The base is set to now so the chronometer counts from zero for each take.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setVisibility(View.VISIBLE);
        chronometer.start();
        return true;
    }

    private void stopRecording() {
        // An exception from stop() is only logged, so teardown still goes on.
        if (mediaRecorder != null && recording) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                EMLog.e("video", "stop recording fail " + e.getMessage());
            }
        }
        recording = false;
        releaseRecorder();
        chronometer.stop();
        chronometer.setVisibility(View.INVISIBLE);
        // 录制后相机被释放, 重拍时再打开
        releaseCamera();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * The preview is stopped before release. The field is nulled even if either call throws, so a
     * failed camera is never used again.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                EMLog.e("video", "release camera fail " + e.getMessage());
            }
            camera = null;
        }
    }

    /**
     * 把录好的视频加入媒体库, 扫描完成后交回并关闭 (RecorderVideoScanListener)
     */
    public void sendVideo(View view) {
        // This refuses to go on when there was no take, or when the file is missing.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(getApplication(), getString(R.string.recorder_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.recorder_saving));
        // The dialog cannot be dismissed, so it stays until the scan listener acts.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // connect() is asynchronous; the work goes on in the listener created here, which is given
        // this activity.
        scanner = new MediaScannerConnection(this, new RecorderVideoScanListener(this));
        scanner.connect();
    }

    @Override
    public void onBackPressed() {
        // The take is stopped first, so the check below sees the finished file.
        if (recording) {
            stopRecording();
        }
        // When a take exists the user chooses to leave or to send it; otherwise the screen closes
        // at once.
        if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.recorder_exit_prompt))
                    .setPositiveButton(getString(R.string.recorder_exit), new RecorderExitClickListener(this))
                    .setNegativeButton(getString(R.string.recorder_send), new RecorderSendVideoClickListener(this))
                    .show();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends a running take; stopRecording also releases the camera, and the
        // buttons go back to their starting state.
        if (recording) {
            stopRecording();
            btStop.setVisibility(View.GONE);
            btStart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both release methods do nothing on null, so calling them again after stopRecording
        // causes no harm.
        releaseRecorder();
        releaseCamera();
    }
}
