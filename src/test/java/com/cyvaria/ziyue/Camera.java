package com.cyvaria.ziyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.cyvaria.ziyue.activity.PhotoPickActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** The phone's camera, as a test works it: it takes the picture a screen asked it for. */
public final class Camera {

    /**
     * Answers the camera intent the activity started last, as a camera does: writes a width x height
     * picture at its EXTRA_OUTPUT and answers OK. Returns the picture's bytes.
     */
    public static byte[] shoot(Activity activity, int width, int height) {
        Screens.idle(200); // a list's tile takes its tap after showing it pressed
        // This removes the intent from the queue, so each shoot needs a new camera request.
        Intent asked = Screens.next(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picture is written through the content resolver to the Uri the app chose, as a real
        // camera does.
        try (OutputStream out = activity.getContentResolver().openOutputStream((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(png.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The result data is null, because a camera that writes to EXTRA_OUTPUT returns no intent.
        // The app must read the written picture.
        Shadows.shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        return png.toByteArray();
    }

    /** Takes a width x height photo with the picker's camera tile (the picker the form started last) and hands it back to the form. */
    public static void shootInPicker(Activity form, int width, int height) {
        Intent asked = Screens.next(form);
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, asked).setup().get();
        // The camera tile is the grid's first child.
        Screens.tap(((GridView) pick.findViewById(R.id.gridView)).getChildAt(0));
        shoot(pick, width, height);
        // The picker finishes itself once the photo arrives. Its result intent is then passed to
        // the form here, by hand.
        assertTrue(pick.isFinishing());
        Shadows.shadowOf(form).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(pick).getResultIntent());
        Screens.idle(100);
    }
}
