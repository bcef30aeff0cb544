/*
 * Runs the camera barcode scanner, decodes QR images picked from the gallery, and routes the
 * decoded text. onResume builds a CameraManager and either opens the camera at once or waits for
 * surfaceCreated; initCamera2 opens the driver and creates the decode handler, and onPause stops
 * that handler before closing the driver. Camera results arrive through onDecodeSuccess, while
 * picked images are handed to ImageDecodeCallback on the shared executor, with getImagePath and
 * decodeFromFile turning a picked image into a Result. handleDecodedText then opens a person page,
 * a browser or QrTextActivity, or shows an unsupported-code toast.
 */
package com.libs.zxing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.decode.ViewfinderView;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.activity.OrganizationHomeActivity;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;

public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Recreated in each onResume, and its driver is closed in onPause, so it is only usable
     * between those two calls.
     */
    CameraManager cameraManager;
    /**
     * Non-null only while the camera runs: created in initCamera2, and reset to null in onResume
     * before the camera starts and in onPause after quitSynchronously.
     */
    private com.google.zxing.client.android.decode.CaptureActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed; it lets onResume open the camera at once
     * instead of waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Holds a result that arrived while no handler existed, so handleDecodeResult can post it once
     * a handler is created.
     */
    private Result lastResult;
    private com.google.zxing.client.android.decode.BeepManager beepManager;
    private ViewfinderView viewfinderView;
    ImageView openOrCloseView;
    private com.google.zxing.client.android.decode.InactivityTimer inactivityTimer;
    private Collection<BarcodeFormat> decodeFormats;
    private String characterSet;
    private TextView barcodeNotice;

    /**
     * Returns null whenever the camera is not running, so callers must check before sending
     * messages.
     */
    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    protected int getLayoutId() {
        // Adding the keep-screen-on flag here keeps the display awake while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.capture;
    }

    @Override
    protected void initViews() {
        openOrCloseView = (ImageView) findViewById(R.id.button_openorcloseClick);
        barcodeNotice = (TextView) findViewById(R.id.barcode_notice);
    }

    @Override
    protected void initData() {
        hasSurface = false;
        inactivityTimer = new com.google.zxing.client.android.decode.InactivityTimer(this);
        beepManager = new com.google.zxing.client.android.decode.BeepManager(this);
        // The notice is hidden when this screen was opened from OrganizationHomeActivity and shown
        // otherwise.
        barcodeNotice.setVisibility(isOrganizationHome() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        openOrCloseView.setOnClickListener(new OpenOrCloseListener(this));
        barcodeNotice.setOnClickListener(new ActiveApi(this));
    }

    public void myQr(View view) {
        startActivity(new Intent(this, MyQrActivity.class));
    }

    @Override
    public void operator(View view) {
        Intent imageGetIntent = new Intent(Intent.ACTION_PICK);
        imageGetIntent.setType("image/*");
        startActivityForResult(imageGetIntent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and any other request codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        // Decoding a picked image runs on the shared executor, off the main
                        // thread.
                        ExecutorProvider.getInstance().execute(new ImageDecodeCallback(this, data));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Null or empty text does nothing. The shared QR prefix is tested before the generic http
     * check because prefixed links also start with http. The browser and plain-text branches
     * finish this activity, while the person branch finishes only on a local database hit.
     */
    private void handleDecodedText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith("http://www.qrcode.example/qr/")) {
                // When opened from OrganizationHomeActivity, any prefixed link outside the order
                // prefix gets the unsupported-code toast.
                if (isOrganizationHome()) {
                    if (!text.startsWith("http://www.qrcode.example/qr/order/")) {
                        AppUtils.showToast("当前版本暂不支持该二维码");
                    }
                } else {
                    if (text.startsWith("http://www.qrcode.example/qr/zy/")) {
                        handlePersonQr(text);
                    } else if (text.startsWith("http://www.qrcode.example/qr/class/")) {
                        handleClassQr(text);
                    } else {
                        AppUtils.showToast("当前版本暂不支持该二维码");
                    }
                }
            } else if (text.startsWith("http")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(text);
                intent.setData(content_url);
                startActivity(intent);
                finish();
            } else {
                // Anything else is shown as plain text; the qr_text key must match the key
                // QrTextActivity.parseIntent reads.
                Intent intent = new Intent(this, QrTextActivity.class);
                intent.putExtra("qr_text", text);
                startActivity(intent);
                finish();
            }
        }
    }

    private boolean isOrganizationHome() {
        // activityFrom comes from BaseActivity and is compared with the simple class name, so
        // renaming OrganizationHomeActivity changes this check.
        return OrganizationHomeActivity.class.getSimpleName().equals(activityFrom);
    }

    private void handleClassQr(String text) {
    }

    /**
     * The id is everything after the person prefix, e.g. the prefix followed by 12345 gives 12345.
     * A local record with a chat username opens the profile directly and closes the scanner;
     * otherwise the id is searched remotely and SearchPersonCallback receives the answer.
     */
    private void handlePersonQr(String text) {
        Person dbPerson = new PersonDao(AppUtils.getAppContext()).getByZiyueId(text.substring("http://www.qrcode.example/qr/zy/".length()));
        if (dbPerson != null && !TextUtils.isEmpty(dbPerson.chatUsername)) {
            PersonInfoActivity.start(this, dbPerson.chatUsername, null);
            finish();
        } else {
            SearchPersonCallback callback = new SearchPersonCallback(this, this);
            PersonService.getInstance().searchFriends(callback, text.substring("http://www.qrcode.example/qr/zy/".length()));
        }
    }

    /**
     * Resolves a picked image to a file path. With a MediaStore cursor it reads the DATA column of
     * the first row and maps an empty value to null. With no cursor it treats the Uri as a file
     * Uri and returns its path only if the file exists; a malformed Uri yields null.
     */
    String getImagePath(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        Cursor c = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (c == null) {
            try {
                URI originalUri = new URI(uri.toString());
                File file = new File(originalUri);
                if (file.exists()) {
                    imagePath = file.getAbsolutePath();
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            int column_index = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            c.moveToFirst();
            imagePath = c.getString(column_index);
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = null;
            }
        }
        return imagePath;
    }

    /**
     * 扫描后的输出调用
     *
     * @param picturePath 扫描图片的路径
     * @return 处理结果
     */
    protected Result decodeFromFile(String picturePath) {
        Result rawResult = null;
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the image size without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, opts);
        opts.inJustDecodeBounds = false;
        // downsample so the decoded image is roughly 200 pixels high
        int nsampleSize = (int) (opts.outHeight / (float) 200);
        // E.g. a 1000-pixel-high image gives 5 and decodes about 200 rows high; anything under 200
        // pixels high gives 0, which is raised here to 1, meaning full size.
        opts.inSampleSize = nsampleSize > 0 ? nsampleSize : 1;
        Bitmap zmp = BitmapFactory.decodeFile(picturePath, opts);
        try {
            // Any decoding exception is swallowed, so a failed decode returns null just like an
            // empty path.
            rawResult = QrDecoder.decode(zmp);
        } catch (Exception e) {
        }
        return rawResult;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh CameraManager is built on each resume; the previous one had its driver closed in
        // onPause.
        cameraManager = new CameraManager(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        // Cleared so that initCamera2 creates a new decode handler for this session.
        handler = null;
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it once the callback fires.
        if (hasSurface) {
            initCamera2(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The push-buffer type is needed for camera preview surfaces on older platform
            // versions and is ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        beepManager.updatePrefs();
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped before closeDriver so that no decoding runs against a
        // closed camera.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        // Without a surface the callback registered in onResume is still attached, so it is
        // removed to keep surfaceCreated from opening the camera after a pause.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                // consume camera and focus keys
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.setTorch(false);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.setTorch(true);
                break;
            case KeyEvent.KEYCODE_BACK:
                result = super.onKeyDown(keyCode, event);
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * With no handler the result is parked in lastResult. With a handler, a non-null result
     * replaces the parked one, whatever is held is posted as a decode_succeeded message, and the
     * slot is cleared.
     */
    private void handleDecodeResult(Bitmap barcode, Result result) {
        if (handler == null) {
            lastResult = result;
        } else {
            if (result != null) {
                lastResult = result;
            }
            if (lastResult != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, lastResult);
                handler.sendMessage(message);
            }
            lastResult = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera2 then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Only the first callback after the surface appears opens the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera itself is closed in onPause, not here.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * A valid barcode has been found, so give an indication of success and handle
     * the result.
     *
     * @param rawResult The contents of the barcode.
     * @param barcode   The bitmap of the decoded camera data, may be null.
     */
    public void onDecodeSuccess(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        com.google.zxing.client.android.result.ResultHandlerFactory.makeResultHandler(this, rawResult);
        // Beep and vibration happen only when a bitmap accompanies the result.
        if (barcode != null) {
            beepManager.playBeepSoundAndVibrate();
        }
        String resultString = rawResult.getText();
        handleDecodedText(resultString);
        Log.d(TAG, "result-->" + resultString);
    }

    private void initCamera2(SurfaceHolder surfaceHolder) {
        // A non-null holder is required. The method returns early if the driver is already open,
        // which happens when a late surface callback follows onResume.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // At most one handler exists per session, since onResume and onPause reset it to null.
            if (handler == null) {
                handler = new com.google.zxing.client.android.decode.CaptureActivityHandler(this, viewfinderView, decodeFormats, characterSet, cameraManager);
            }
            // Posts any result parked in lastResult now that a handler exists; with nothing parked
            // it only clears the slot.
            handleDecodeResult(null, null);
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            Toast.makeText(this, R.string.camera_problem, Toast.LENGTH_SHORT).show();
            finish();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            Toast.makeText(this, R.string.framwork_problem, Toast.LENGTH_SHORT).show();
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }
}
