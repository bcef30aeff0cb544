/*
 * Receives a Person from a request, saves it through the organization home activity's person DAO,
 * then tells the activity to refresh its profile.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.Person;

class OrganizationHomePersonSubscriber extends DefaultSubscriber {
    final OrganizationHomeActivity activity;

    OrganizationHomePersonSubscriber(OrganizationHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Person person = (Person) o;
        handlePerson(person);
    }

    /**
     * 获取到内容
     */
    public void handlePerson(Person person) {
        // The save comes first, so the profile refresh runs after the new person is stored.
        activity.personDao.save(person);
        activity.refreshProfile();
    }
}
