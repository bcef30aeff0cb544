package com.cyvaria.ziyue.chat.activity;

import android.text.TextUtils;

import com.cyvaria.ziyue.model.Person;

import java.util.Comparator;

/**
 * 好友比较器
 */
class GroupMemberComparator implements Comparator {

    final GroupMemberActivity activity;

    GroupMemberComparator(GroupMemberActivity activity) {
        this.activity = activity;
    }


    @Override
    public int compare(Object first, Object second) {
        return comparePersons((Person) first, (Person) second);
    }

    /**
     * Empty names become "#" in place, so this changes the Person objects being sorted. When rhs
     * is "#" the result is -1 unless lhs is "#" too, which gives 0. Other names compare by first
     * char only, e.g. "Amy" vs "Bob" gives 65-66=-1.
     */
    public int comparePersons(Person lhs, Person rhs) {
        if (TextUtils.isEmpty(rhs.name)) {
            rhs.name = "#";
        }
        if (TextUtils.isEmpty(lhs.name)) {
            lhs.name = "#";
        }
        if ("#".equals(rhs.name)) {
            return "#".equals(lhs.name) ? 0 : -1;
        } else if ("#".equals(lhs.name)) {
            return 1;
        } else {
            int l = lhs.name.charAt(0);
            int r = rhs.name.charAt(0);
            return l - r;
        }
    }

}
