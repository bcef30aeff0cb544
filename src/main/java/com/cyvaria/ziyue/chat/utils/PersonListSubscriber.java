/*
 * Adapts a list-returning request to a single-person subscriber by forwarding only the first
 * element of the loaded list, and passes errors through.
 */
package com.cyvaria.ziyue.chat.utils;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

import rx.Subscriber;

import java.util.List;

final class PersonListSubscriber extends ApiSubscriber {

    final Subscriber callback;

    PersonListSubscriber(Subscriber callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object objects) {
        onPersonsLoaded((List<Person>) objects);
    }

    public void onPersonsLoaded(List<Person> persons) {
        // An empty or null list sends nothing to callback, not even null.
        if (persons != null && persons.size() > 0) {
            if (callback != null) {
                callback.onNext(persons.get(0));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (callback != null) {
            callback.onError(e);
        }
    }
}
