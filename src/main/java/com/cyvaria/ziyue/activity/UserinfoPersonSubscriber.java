/*
 * Handles a fetched Person for the user info activity. If RoleUtils reports that the person's type
 * changed, it sends a role changed broadcast. It then saves the person through the activity's DAO
 * and refreshes the user info.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;
import com.cyvaria.ziyue.utils.RoleUtils;

class UserinfoPersonSubscriber extends ApiSubscriber {
    final UserinfoActivity activity;

    UserinfoPersonSubscriber(UserinfoActivity activity) {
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
        // The broadcast goes out only when updatePersonType returns true, and it is sent before
        // the person is saved.
        if (RoleUtils.updatePersonType(person)) {
            BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.role.changed");
        }
        activity.personDao.save(person);
        activity.refreshUserInfo();
    }
}
