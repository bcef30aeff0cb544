/*
 * Long-pressing opens a copy dialog holding the homework detail's current content text.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import com.cyvaria.ziyue.utils.CommonUtils;

class HomeworkDetailLongClickListener implements View.OnLongClickListener {

    final HomeworkDetailActivity activity;

    HomeworkDetailLongClickListener(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        CommonUtils.showCopyDialog(activity, activity.mTvContent.getText().toString());
        // Returning false leaves the long click unconsumed, so Android still runs any other
        // long-press handling on the view.
        return false;
    }
}
