/*
 * On a Person result, refreshes the LiveActivity counters; the Person itself is not read.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

class PersonSubscriber extends ApiSubscriber {
    final LiveActivity activity;

    PersonSubscriber(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        applyPerson((Person) o);
    }

    public void applyPerson(Person person) {
        // The flag is true only when the bullet list's selected position equals the adapter count,
        // which is one past the last item index.
        activity.refreshCounters(activity.mLvBullet.getSelectedItemPosition() == activity.bulletAdapter.getCount());
    }
}
