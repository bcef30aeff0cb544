/*
 * Raw Comparator that orders class members by role, so master teachers come first, lesson teachers
 * next and everyone else last; compare only casts its arguments and delegates to compareMembers.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.MemberRelationship;

import java.util.Comparator;

/**
 * 班级成员排序比较器
 */
class ClassMemberComparator implements Comparator {

    final ClassMemberActivity activity;

    ClassMemberComparator(ClassMemberActivity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments must be GroupMember objects; anything else throws ClassCastException from the
     * cast.
     */
    @Override
    public int compare(Object first, Object second) {
        return compareMembers((GroupMember) first, (GroupMember) second);
    }

    /**
     * Master teachers sort first, then lesson teachers; everything else ties at 0. Two members of
     * the same teacher type also tie at 0. A null on either side gives 0.
     */
    public int compareMembers(GroupMember lhs, GroupMember rhs) {
        if (lhs != null && rhs != null) {
            // The checks run in rank order, so a master teacher against a lesson teacher returns
            // -1 here before the lesson checks are reached, and a lesson teacher against a plain
            // member returns -1 at the third check.
            if (MemberRelationship.CLASS_MASTER_TEACHER == lhs.memberType
                    && MemberRelationship.CLASS_MASTER_TEACHER != rhs.memberType) {
                return -1;
            }

            if (MemberRelationship.CLASS_MASTER_TEACHER == rhs.memberType
                    && MemberRelationship.CLASS_MASTER_TEACHER != lhs.memberType) {
                return 1;
            }

            if (MemberRelationship.CLASS_LESSON_TEACHER == lhs.memberType
                    && MemberRelationship.CLASS_LESSON_TEACHER != rhs.memberType) {
                return -1;
            }

            if (MemberRelationship.CLASS_LESSON_TEACHER == rhs.memberType
                    && MemberRelationship.CLASS_LESSON_TEACHER != lhs.memberType) {
                return 1;
            }
        }

        return 0;
    }

}
