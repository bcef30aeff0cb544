package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

/**
 * Keeps the loaded children on the leave form, where the child picker reads them.
 */
class ChildListSubscriber extends ProgressSubscriber<List<Child>> {

    final AskForLeaveActivity activity;

    ChildListSubscriber(AskForLeaveActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(List<Child> children) {
        // The whole list is replaced, not merged; a null or empty list is stored as it comes.
        activity.children = children;
    }
}
