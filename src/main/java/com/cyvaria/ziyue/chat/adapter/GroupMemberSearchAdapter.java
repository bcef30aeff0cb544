/*
 * Lists Person entries with GroupMemberHolder and narrows them by name as the user types. The
 * constructor copies the initial items into allPersons, and each filterPersons call rebuilds items
 * from that copy.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.GroupMemberHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSearchAdapter extends BaseHolderAdapter<Person> {

    /**
     * A separate copy of the people passed at construction, so the full set survives filtering
     * that shrinks items.
     */
    private List<Person> allPersons;

    public GroupMemberSearchAdapter(Activity activity, List<Person> items) {
        super(activity, items);
        allPersons = new ArrayList<>();
        if (items != null) {
            allPersons.addAll(items);
        }
    }

    @Override
    protected BaseHolder<Person> createViewHolder(int position, ViewGroup parent) {
        return new GroupMemberHolder(activity);
    }

    /**
     * The Editable is matched as a CharSequence with String.contains, which is case-sensitive.
     */
    public void filterPersons(Editable s) {
        if (items == null) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            items.clear();
            if (allPersons != null) {
                items.addAll(allPersons);
            }
        } else {
            items.clear();
            for (Person person : allPersons) {
                // People with a null or empty name are skipped whenever the query is non-empty.
                if (!TextUtils.isEmpty(person.name) && person.name.contains(s)) {
                    items.add(person);
                }
            }
        }
        notifyDataSetChanged();
    }

}
