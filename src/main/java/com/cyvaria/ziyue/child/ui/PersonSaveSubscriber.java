/*
 * Stores the person re-fetched after a child is deleted. Only when RoleUtils.updatePersonType
 * returns true does saveUser broadcast the role-changed action through the detail activity and
 * save the person with a new PersonDao.
 */
package com.cyvaria.ziyue.child.ui;

import android.content.Intent;

import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.RoleUtils;

class PersonSaveSubscriber extends DefaultSubscriber {
    final DeleteSubscriber deleteSubscriber;

    PersonSaveSubscriber(DeleteSubscriber deleteSubscriber) {
        this.deleteSubscriber = deleteSubscriber;
    }

    @Override
    public void onNext(Object o) {
        saveUser((Person) o);
    }

    public void saveUser(Person person) {
        if (RoleUtils.updatePersonType(person)) {
            deleteSubscriber.activity.sendBroadcast(new Intent("com.cyvaria.ziyue.role.changed"));
            PersonDao personDao = new PersonDao(AppUtils.getAppContext());
            personDao.save(person);
        }
    }
}
