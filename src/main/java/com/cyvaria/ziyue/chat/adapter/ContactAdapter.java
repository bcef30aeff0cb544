/*
 * Shows contacts with ContactHolder and supports searching by name. setAllContacts keeps a private
 * master copy, and filterContacts rebuilds the visible items from that copy and refreshes the
 * view. The master copy starts empty, so filtering before setAllContacts leaves the list empty.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.ContactHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人的adapter
 */
public class ContactAdapter extends BaseHolderAdapter<Contact> {

    /**
     * Master list that every filter starts from; items holds only the current matches.
     */
    private List<Contact> allContacts;

    public ContactAdapter(Activity activity, List<Contact> items) {
        super(activity, items);
        allContacts = new ArrayList<>();
    }

    @Override
    protected BaseHolder<Contact> createViewHolder(int position, ViewGroup parent) {
        return new ContactHolder(activity);
    }

    public void filterContacts(String key) {
        if (items == null) {
            return;
        }
        // An empty or null key restores the full master list.
        if (TextUtils.isEmpty(key)) {
            items.clear();
            if (allContacts != null) {
                items.addAll(allContacts);
            }
        } else {
            items.clear();
            for (Contact contact : allContacts) {
                // The match is a case-sensitive substring test on the name, and contacts with a
                // null or empty name never match. For example, "an" matches "Zhang" but not
                // "ZHANG".
                if (!TextUtils.isEmpty(contact.name) && contact.name.contains(key)) {
                    items.add(contact);
                }
            }
        }
        // The view is refreshed after both branches, because items is always cleared and refilled
        // in place.
        notifyDataSetChanged();
    }

    /**
     * Replaces the master copy without touching items or notifying, so the visible list changes
     * only on the next filterContacts call.
     */
    public void setAllContacts(List<Contact> contacts) {
        allContacts.clear();
        if (contacts != null) {
            allContacts.addAll(contacts);
        }
    }
}
