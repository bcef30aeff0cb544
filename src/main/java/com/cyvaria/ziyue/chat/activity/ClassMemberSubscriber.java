/*
 * Takes a group-detail response from the progress subscriber and pushes it into the class member
 * activity, which then redraws its member list from it.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Context;

import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class ClassMemberSubscriber extends ProgressSubscriber {
    final ClassMemberActivity activity;

    ClassMemberSubscriber(ClassMemberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        GroupDetail res = (GroupDetail) o;
        handleDetail(res);
    }

    public void handleDetail(GroupDetail groupDetail) {
        // A null detail is still stored on the activity, but then the member list and its display
        // are left as they were.
        activity.groupDetail = groupDetail;
        if (groupDetail != null) {
            activity.members = activity.groupDetail.classMember;
            activity.refreshMemberList();
        }
    }
}
