/*
 * A click listener that closes the activity reached through the given image pager adapter whenever
 * the view it is set on is clicked.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PhotoDetailActivity.ImagePagerAdapter owner;

    FinishClickListener(PhotoDetailActivity.ImagePagerAdapter mImagePagerAdapter) {
        owner = mImagePagerAdapter;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
