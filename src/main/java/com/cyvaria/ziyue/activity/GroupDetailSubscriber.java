/*
 * Receives a group detail result through a progress-showing subscriber. It copies the detail's
 * class member list into the notice receiver activity, then asks that activity to refresh its
 * adapter.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;

import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class GroupDetailSubscriber extends ProgressSubscriber {
    final NoticeReceiverGroupMemberActivity activity;

    GroupDetailSubscriber(NoticeReceiverGroupMemberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        GroupDetail detail = (GroupDetail) o;
        handleGroupDetail(detail);
    }

    /**
     * 获取到内容
     */
    public void handleGroupDetail(GroupDetail detail) {
        // A null result leaves the activity's current member list and adapter untouched.
        if (detail != null) {
            activity.groupMembers = detail.classMember;
            // The refresh runs only after the member list is replaced, so it sees the new members.
            activity.refreshAdapter();
        }
    }
}
