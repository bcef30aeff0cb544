/*
 * On each Person result, refreshes the SelfPagerFragment at once if it is resumed, and otherwise
 * only sets the fragment's refreshOnLogin flag; the Person value itself is never read.
 */
package com.cyvaria.ziyue.home.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.Person;

class SelfPagerPersonSubscriber extends DefaultSubscriber {

    final SelfPagerFragment fragment;

    SelfPagerPersonSubscriber(SelfPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        onPersonLoaded((Person) result);
    }

    public void onPersonLoaded(Person person) {
        if (fragment.resumed) {
            fragment.refreshIfCreated();
        } else {
            fragment.refreshOnLogin = true;
        }
    }
}
