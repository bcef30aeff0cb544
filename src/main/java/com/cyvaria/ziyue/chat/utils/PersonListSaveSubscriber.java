/*
 * Receives a fetched person list, refreshes each person's type, and writes them all to the local
 * database and, if saveToCache is set, to the chat manager's cache. It then forwards the list to
 * the caller's subscriber.
 */
package com.cyvaria.ziyue.chat.utils;

import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.RoleUtils;

import rx.Subscriber;

import java.util.List;

final class PersonListSaveSubscriber extends DefaultSubscriber {

    final boolean saveToCache;
    final Subscriber callback;

    PersonListSaveSubscriber(boolean saveToCache, Subscriber callback) {
        this.saveToCache = saveToCache;
        this.callback = callback;
    }

    @Override
    public void onNext(Object objects) {
        onPersonsLoaded((List<Person>) objects);
    }

    public void onPersonsLoaded(List<Person> persons) {
        if (persons != null) {
            RoleUtils.updatePersonTypes(persons);
            new PersonDao(AppUtils.getAppContext()).saveAll(persons);
            if (saveToCache) {
                BaseApplication.chatManager.cachePersons(persons);
            }
        }

        // This runs even for a null list, so callback gets null rather than nothing.
        if (callback != null) {
            callback.onNext(persons);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error goes through the default handling first, then to the caller.
        super.onError(e);
        if (callback != null) {
            callback.onError(e);
        }
    }

}
