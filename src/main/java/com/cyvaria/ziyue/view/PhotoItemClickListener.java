/*
 * Opens PhotoDetailActivity for a tapped photo in a PhotoGroupLinearLayout, passing the layout's
 * image paths and the index fixed at construction.
 */
package com.cyvaria.ziyue.view;

import android.content.Intent;
import android.view.View;

import com.cyvaria.ziyue.activity.PhotoDetailActivity;

class PhotoItemClickListener implements View.OnClickListener {

    private final PhotoGroupLinearLayout layout;

    private final int position;

    PhotoItemClickListener(PhotoGroupLinearLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(layout.getContext(), PhotoDetailActivity.class);
        // NEW_TASK allows the start from a context that is not an Activity, and the viewer is kept
        // out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("mImageList", layout.imagePaths);
        // The index at which the viewer opens within the list passed as mImageList.
        intent.putExtra("beginPosition", position);
        layout.getContext().startActivity(intent);
    }
}
