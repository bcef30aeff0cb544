/*
 * Sorts Contact objects by the first character of their header and puts "#" headers last. A null
 * or empty header is rewritten to "#" on the contact itself, so sorting changes the data.
 */
package com.cyvaria.ziyue.fragment;

import android.text.TextUtils;

import com.cyvaria.ziyue.model.Contact;

import java.util.Comparator;

class ContactComparator
    implements Comparator
{

    ContactComparator(ContactFragment contactfragment)
    {
        super();
        fragment = contactfragment;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareContacts((Contact)obj, (Contact)obj1);
    }

    public int compareContacts(Contact contact, Contact contact1)
    {
        if (TextUtils.isEmpty(contact1.header))
            contact1.header = "#";
        if (TextUtils.isEmpty(contact.header))
            contact.header = "#";
        if ("#".equals(contact1.header))
            return "#".equals(contact.header) ? 0 : -1;
        // Two letter headers compare by char difference: "A" against "C" gives -2.
        return "#".equals(contact.header) ? 1 : contact.header.charAt(0) - contact1.header.charAt(0);
    }

    final ContactFragment fragment;
}
