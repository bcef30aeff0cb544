/*
 * Asks the ContactFragment to refresh its contacts, passing false, only when the loaded Person
 * list has at least one entry. A null or empty list is ignored.
 */
package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

import java.util.List;

class ContactListSubscriber extends ApiSubscriber
{

    ContactListSubscriber(ContactFragment contactfragment)
    {
        super();
        fragment = contactfragment;
    }

    public void onNext(Object obj)
    {
        onPersonsLoaded((List) obj);
    }

    public void onPersonsLoaded(List<Person> list)
    {
        if (list != null && list.size() > 0)
            fragment.refreshContacts(false);
    }

    final ContactFragment fragment;
}
