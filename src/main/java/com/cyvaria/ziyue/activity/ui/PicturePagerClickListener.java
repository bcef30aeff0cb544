/*
 * Item click listener for a list in the activity: tapping position i opens PicturePagerActivity on
 * the activity's imageList, starting at index i. The list's rows must therefore be in the same
 * order as imageList.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyvaria.ziyue.picture.PicturePagerActivity;

class PicturePagerClickListener implements AdapterView.OnItemClickListener {

    final ActivityPictureActivity activity;

    PicturePagerClickListener(ActivityPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.startActivity(PicturePagerActivity.newIntent(activity, activity.imageList, i));
    }
}
