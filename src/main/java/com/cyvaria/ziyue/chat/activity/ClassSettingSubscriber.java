/*
 * Applies loaded class group details to the class chat settings screen. It stores the details and
 * shows the class code, then flattens the member list to show its count, fills the avatar grid and
 * hands the raw members on for loading.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.chat.adapter.ClassMemberAvatarAdapter;
import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.http.ApiSubscriber;

/**
 * 班级聊天配置
 * @see ClassChatSettingActivity
 */
class ClassSettingSubscriber extends ApiSubscriber {

    final ClassChatSettingActivity activity;

    ClassSettingSubscriber(ClassChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onGroupDetailLoaded((GroupDetail) o);
    }

    public void onGroupDetailLoaded(GroupDetail groupDetail) {
        // Stored before the null checks, so even a null result replaces the previous details.
        activity.groupDetail = groupDetail;
        if (groupDetail != null && groupDetail.classInfo != null) {
            activity.mTv_code.setText(groupDetail.classInfo.classCode);
        }
        if (groupDetail != null && groupDetail.classMember != null) {
            // Flattening must come first, because both the count label and the avatar adapter read
            // activity.members.
            activity.members = ChatMessageHelper.flattenMembers(groupDetail.classMember);
            // For example, 12 flattened members shows "12人".
            activity.mTv_member.setText(activity.members.size() + "人");
            activity.mGv_avatar.setAdapter(new ClassMemberAvatarAdapter(activity.members));
            activity.loadMembers(groupDetail.classMember);
        }
    }
}
