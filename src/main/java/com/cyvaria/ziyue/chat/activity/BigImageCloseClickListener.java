/*
 * Closes the big-image screen when the view this listener is attached to is clicked, by finishing
 * the activity it holds.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

/**
 * 大图片关闭按钮点击事件
 * @see ShowBigImageActivity
 *
 */
class BigImageCloseClickListener implements View.OnClickListener {

    final ShowBigImageActivity activity;

    BigImageCloseClickListener(ShowBigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
