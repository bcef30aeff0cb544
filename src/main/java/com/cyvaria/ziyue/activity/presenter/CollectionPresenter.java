/*
 * Loads one activity for a user and target, and lets the view add it to or remove it from
 * collections. loadData shows loading and fetches the activity into the base pager subscriber.
 * addCollection and removeCollection call the collection repository with subscribers that report
 * back through showCollection and showRemoved. Each request's subscription is registered with the
 * base presenter.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.activity.presenter.CollectionContract.CollectionContractPresenter;
import com.cyvaria.ziyue.activity.presenter.CollectionContract.CollectionContractView;
import com.cyvaria.ziyue.collection.http.CollectionRepository;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.CollectionType;

import rx.Subscription;

public class CollectionPresenter extends PagerPresenter<CollectionContractView, ActiveModel> implements CollectionContractPresenter {

    private final String userId;
    private final String targetId;

    public CollectionPresenter(String userId, String targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        Subscription subscription = ActiveService.getInstance().fetchActive(new PagerSubscriber(), userId, targetId);
        addSubscription(subscription);
    }

    /**
     * Uses its own targetId parameter rather than the field set in the constructor.
     */
    public void addCollection(String targetId, CollectionType type, String name){
        Subscription subscription = CollectionRepository.getInstance().fetchCollection(new CollectionSubscriber(this), targetId, type, name);
        addSubscription(subscription);
    }

    /**
     * pairId and targetId go directly to the repository delete, and a success makes the view show
     * the removal.
     */
    public void removeCollection(String pairId, String targetId){
        Subscription subscription = CollectionRepository.getInstance().delete(new CollectionDeleteSubscriber(this), pairId, targetId);
        addSubscription(subscription);
    }




}
