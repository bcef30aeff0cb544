/*
 * Fills the activity's whole content area with an ImageGridFragment instead of inflating a layout
 * of its own.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.cyvaria.ziyue.fragment.ImageGridFragment;

public class ImageGridActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag check stops a recreated activity, whose restored fragment already exists, from
        // stacking a second grid on top of it.
        if (getSupportFragmentManager().findFragmentByTag("ImageGridActivity") == null) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, new ImageGridFragment(), "ImageGridActivity");
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
