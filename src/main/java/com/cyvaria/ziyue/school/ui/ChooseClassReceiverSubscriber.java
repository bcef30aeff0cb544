/*
 * Loads the teacher's classes for ChooseClassReceiverActivity and binds them to its list view
 * through a NoticeReceiverAdapter.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.adapter.NoticeReceiverAdapter;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.MyClass;

class ChooseClassReceiverSubscriber extends ProgressSubscriber {

    final ChooseClassReceiverActivity activity;

    ChooseClassReceiverSubscriber(ChooseClassReceiverActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showClasses((MyClass) o);

    }

    public void showClasses(MyClass myClass) {
        // The adapter field is replaced even for a null or empty teacherClass, but it is attached
        // and classList replaced only when at least one class came back, so an empty reply leaves
        // the list showing as before.
        activity.adapter = new NoticeReceiverAdapter(activity, myClass.teacherClass);
        if (myClass.teacherClass != null && myClass.teacherClass.size() > 0) {
            activity.classList = myClass.teacherClass;
            activity.mListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
