/*
 * Saves class members to the person-group table. Each non-null GroupMember becomes a PersonGroup
 * under the activity's group ID, keeping the member's group remark name and chat username, and all
 * of them are written in one saveAll call.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存班级成员
 * @see ClassChatSettingActivity
 *
 */
class ClassMemberSaveTask implements Runnable {

    final ClassChatSettingActivity activity;

    final List members;

    ClassMemberSaveTask(ClassChatSettingActivity activity, List members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void run() {
        // 将所有班级成员信息保存到个人-群组表里面。
        List<PersonGroup> personGroups = new ArrayList<>();
        // The raw list is cast element by element, so any element that is not a GroupMember throws
        // ClassCastException.
        for (GroupMember member : (List<GroupMember>) members) {
            if (member != null) {
                PersonGroup personGroup = new PersonGroup();
                personGroup.groupId = activity.groupId;
                personGroup.remarkName = member.groupRemarkName;
                personGroup.chatId = member.memberChatUsername;
                personGroups.add(personGroup);
            }
        }
        // Skips the database entirely when the list is empty or holds only nulls.
        if (personGroups.size() > 0) {
            PersonGroupDao dao = new PersonGroupDao(AppUtils.getAppContext());
            // 保存所有
            dao.saveAll(personGroups);
        }
    }
}
