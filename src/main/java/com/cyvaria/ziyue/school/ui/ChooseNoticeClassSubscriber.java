/*
 * Fills ChooseNoticeReceiveClassActivity's expandable list with the teacher's classes: it stores
 * them, calls refreshGroups before groupTitles is read, maps the first two titles to the same list
 * object and attaches a new inner ClassExpandableAdapter bound to the activity.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.MyClass;

class ChooseNoticeClassSubscriber extends ProgressSubscriber {

    final ChooseNoticeReceiveClassActivity activity;

    ChooseNoticeClassSubscriber(ChooseNoticeReceiveClassActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showClasses((MyClass) o);
    }

    public void showClasses(MyClass myClass) {
        if (myClass.teacherClass != null && myClass.teacherClass.size() > 0) {
            activity.classes = myClass.teacherClass;

            activity.refreshGroups();
            // Both groups show the same classes; groupTitles needs at least two entries.
            activity.classMap.put(activity.groupTitles[0], activity.classes);
            activity.classMap.put(activity.groupTitles[1], activity.classes);
            activity.adapter = activity.new ClassExpandableAdapter();
            activity.expandableListView.setAdapter(activity.adapter);
            // Group 1 is expanded when the activity already holds a non-empty selected list,
            // otherwise group 0; a null or empty teacherClass skips this whole block and leaves
            // the list as it was.
            if (null != activity.selected && activity.selected.size() > 0) {
                activity.expandableListView.expandGroup(1);
            } else {
                activity.expandableListView.expandGroup(0);
            }
        }
    }
}
