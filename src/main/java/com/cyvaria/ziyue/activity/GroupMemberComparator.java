/*
 * Orders group members so that class master teachers come first, class lesson teachers second and
 * everyone else last. Members of the same rank compare as equal, and so does any pair with a null
 * member, which leaves their relative order to the sort that uses this comparator.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.MemberRelationship;

import java.util.Comparator;

class GroupMemberComparator implements Comparator {
    final NoticeReceiverGroupMemberActivity activity;

    GroupMemberComparator(NoticeReceiverGroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to GroupMember, so any other element type throws
        // ClassCastException.
        return compareMembers((GroupMember) o1, (GroupMember) o2);
    }

    /**
     * Example: master against lesson returns -1 at the first check. Lesson against master returns
     * 1 at the second check. Lesson against a plain member returns -1 at the third. Two lesson
     * teachers pass all four checks and fall through to 0.
     */
    public int compareMembers(GroupMember m1, GroupMember m2) {
        if (m1 != null && m2 != null) {
            // Each role check also requires the other member not to share that role, so members
            // with equal roles compare as 0 and the ordering stays symmetric.
            if (MemberRelationship.CLASS_MASTER_TEACHER == m1.memberType
                    && MemberRelationship.CLASS_MASTER_TEACHER != m2.memberType) {
                return -1;
            } else if (MemberRelationship.CLASS_MASTER_TEACHER == m2.memberType
                    && MemberRelationship.CLASS_MASTER_TEACHER != m1.memberType) {
                return 1;
            } else if (MemberRelationship.CLASS_LESSON_TEACHER == m1.memberType
                    && MemberRelationship.CLASS_LESSON_TEACHER != m2.memberType) {
                return -1;
            } else if (MemberRelationship.CLASS_LESSON_TEACHER == m2.memberType
                    && MemberRelationship.CLASS_LESSON_TEACHER != m1.memberType) {
                return 1;
            }
        }
        return 0;
    }
}
