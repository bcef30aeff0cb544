/*
 * Last step of the member chain. It shows the person list loaded for the refreshed group, or the
 * error state, through the presenter's view, which it reaches via the owning MembersSubscriber.
 */
package com.cyvaria.ziyue.chat.group;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.Person;

import java.util.List;

class UserInfoSubscriber extends DefaultSubscriber {

    final MembersSubscriber subscriber;
    UserInfoSubscriber(MembersSubscriber subscriber) {
        this.subscriber = subscriber;

    }

    @Override
    public void onNext(Object persons) {
        showMembers((List<Person>) persons);
    }

    public void showMembers(List<Person> members) {
        subscriber.presenter.view.showData(members);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        subscriber.presenter.view.showError();
    }
}
