/*
 * Runs a paged activity search filtered by keyword, tag name, tag id and city name. requestPage
 * sends the current filters, page number and size to the search service. It keeps the returned
 * subscription both in a field and among the base presenter's subscriptions. refreshActives swaps
 * in new filters, shows loading and requests a page with a new list subscriber.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.activity.presenter.ActiveContract.ActiveContractPresenter;
import com.cyvaria.ziyue.activity.presenter.ActiveContract.ActiveContractView;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ActiveModel;

import rx.Subscription;

public class ActivePresenter extends ListPresenter<ActiveContractView,ActiveModel> implements ActiveContractPresenter {


    private String keyword;
    private String tagName;
    private String tagId;
    private String cityName;
    /**
     * The subscription of the most recent search; every requestPage call replaces it.
     */
    private Subscription subscription;

    public ActivePresenter(String keyword, String tagName, String tagId, String cityName) {
        this.keyword = keyword;
        this.tagName = tagName;
        this.tagId = tagId;
        this.cityName = cityName;
    }

    @Override
    protected void requestPage(int pageNo, int pageSize, ApiSubscriber subscriber) {
        subscription  = ActiveService.getInstance().searchActivities(subscriber, keyword, tagName, tagId, cityName, pageNo, pageSize);
        addSubscription(subscription);
    }


    /**
     * 重新加载活动列表，更新过滤条件
     */
    public void refreshActives(String keyword, String tagName, String tagId, String cityName){
        // When the view is not showing content, the in flight search is cancelled before the
        // filters change.
        if(LoadPagerFragment.STATE_CONTENT != ((LoadPagerFragment)view).getState()){
            subscription.unsubscribe();
        }
        // The new filters must be stored before requestPage runs, because it reads them from these
        // fields.
        this.keyword = keyword;
        this.tagName = tagName;
        this.tagId = tagId;
        this.cityName = cityName;
        view.showLoading();
        // pageSize comes from the base ListPresenter.
        requestPage(1,pageSize,new ListSubscriber(true,false));
    }
}
