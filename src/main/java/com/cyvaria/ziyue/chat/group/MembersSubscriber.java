/*
 * Receives the person list loaded for a group's members. A non-null list is shown at once. On
 * null, the group is fetched from the server on an io thread and saved locally. Its member ids are
 * then delivered on the main thread to PersonInfoManager, whose result goes to a
 * UserInfoSubscriber chained back to this subscriber.
 */
package com.cyvaria.ziyue.chat.group;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.model.Person;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

class MembersSubscriber extends PagerPresenter<GroupMembersContract.View2, List<Person>>.PagerSubscriber {

    final GroupMembersPresenter presenter;

    MembersSubscriber(GroupMembersPresenter presenter) {
        // PagerSubscriber is an inner class of PagerPresenter, so the presenter.super() call binds
        // this subscriber to that presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Person> members) {
        handleMembers(members);
    }

    public void handleMembers(List<Person> members) {
        if (members == null) {
            // no local member info: refresh the group from the server, then load the members' info
            Observable.create((Observable.OnSubscribe) subscriber -> fetchMembers((Subscriber) subscriber))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((rx.functions.Action1) any -> fetchUserInfo((List<String>) any));
        } else {
            presenter.view.showData(members);
        }

    }

    private void fetchMembers(Subscriber subscriber) {
        try {
            // The local group is overwritten with the server copy before the read, so getGroup
            // returns the refreshed member list.
            EMGroupManager.getInstance().createOrUpdateLocalGroup(EMGroupManager.getInstance().getGroupFromServer(presenter.groupId));
            subscriber.onNext(EMGroupManager.getInstance().getGroup(presenter.groupId).getMembers());
        } catch (EaseMobException e) {
            e.printStackTrace();
            // This runs on an io thread, so the error view is scheduled onto the main thread.
            rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(() -> presenter.view.showError());
        }
    }

    private void fetchUserInfo(List<String> any) {
       PersonInfoManager.loadPersons(any, new UserInfoSubscriber(this));
    }



}
