/*
 * Click handler that closes the image viewer: it reaches the owning activity through the given
 * pager adapter and finishes it.
 */
package com.cyvaria.ziyue.activity;

class ImageItemBackListener implements android.view.View.OnClickListener {

    final com.cyvaria.ziyue.activity.ImageItemActivity.ImagePagerAdapter outer;

    ImageItemBackListener(com.cyvaria.ziyue.activity.ImageItemActivity.ImagePagerAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(android.view.View v) {
        outer.activity.finish();
    }
}
