/*
 * Stores one fetched person in the local database after refreshing its type, then relays the
 * value, completion and errors to the caller's subscriber.
 */
package com.cyvaria.ziyue.chat.utils;

import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.RoleUtils;

import rx.Subscriber;

final class PersonSaveSubscriber extends DefaultSubscriber {


    final Subscriber callback;

    PersonSaveSubscriber(Subscriber callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object objects) {
        onPersonLoaded((Person) objects);
    }

    public void onPersonLoaded(Person person) {
        if (person != null) {
            RoleUtils.updatePersonType(person);
            new PersonDao(AppUtils.getAppContext()).save(person);
        }

        // A null person skips the save but is still forwarded as null.
        if (callback != null) {
            callback.onNext(person);
        }
    }

    @Override
    public void onCompleted() {
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        // super.onError is not called here, so only callback receives the error.
        if (callback != null) {
            callback.onError(e);
        }
    }

}
