/*
 * Loads a paged list of activities of one tag type in two steps. loadData shows loading and
 * fetches districts for the city code. The district subscriber then requests page 0 through
 * requestPage. requestPage sends the current keyword and sort type to the activity service and
 * keeps the subscriber, so a later filter change can cancel it. filterActives replaces the filters
 * and repeats the whole districts-then-page sequence.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.activity.presenter.DistrictContract.DistrictContractView;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.ActivityTagType;
import com.cyvaria.ziyue.model.SortType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

public class ActiveListPresenter extends ListPresenter<DistrictContractView, ActiveModel> implements DistrictContract.DistrictContractPresenter {


    /**
     * Null until filterActives sets it, and passed as is to every page request.
     */
    private String filterKeyword;
    /**
     * Stays SortType.ALL until filterActives changes it.
     */
    private SortType sortType = SortType.ALL;

    private final ActivityTagType activityTagType;
    /**
     * The subscriber of the most recent page request; each requestPage call overwrites it.
     */
    ApiSubscriber subscriber;

    public ActiveListPresenter(ActivityTagType type) {
        activityTagType = type;
    }

    @Override
    public void loadData() {
        view.showLoading();
        // The stored cityCode preference is used when present, and AppUtils.getCityCode() serves
        // as its default.
        ActiveService.getInstance().fetchDistricts(new ActiveDistrictSubscriber(this),PreferenceUtils.getStringWithDefault("cityCode", AppUtils.getCityCode()));
    }

    @Override
    protected void requestPage(int pageNo, int size, ApiSubscriber subscriber) {
        this.subscriber = subscriber;
        ActiveService.getInstance().fetchActivities(subscriber, activityTagType, filterKeyword,sortType,pageNo,size);
        // The subscriber is also registered with the base presenter's subscriptions.
        addSubscription(subscriber);
    }

    /**
     * 重新加载活动列表，更新过滤条件
     * @param filterKeyword
     * @param sortType
     */
    public void filterActives(String filterKeyword, SortType sortType){
        // When the view is not showing content, the current request is cancelled; before any page
        // load the field is null and there is nothing to cancel.
        if(LoadPagerFragment.STATE_CONTENT != ((LoadPagerFragment)view).getState() && subscriber != null){
            subscriber.unsubscribe();
        }
        // The filters are stored before loadData, so the page request made after the districts
        // arrive uses them.
        this.filterKeyword = filterKeyword;
        this.sortType = sortType;
        loadData();
    }

}
