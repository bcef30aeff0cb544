/*
 * Holds the four search filters and loads activity pages through ActiveService. ListPresenter
 * drives paging by calling requestPage, and refreshActives swaps the filters and restarts at page
 * one.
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

/**
 * 搜索活动: 关键字、活动类型、区域、排序四个条件 (api/activity/search), 按页加载
 */
public class ActivityPresenter extends ListPresenter<ActiveContractView, ActiveModel> implements ActiveContractPresenter {

    private String keyword;
    private String activityType;
    private String districtCode;
    private String sortType;

    /**
     * 只保留最近一次的分页请求, 换条件时可以取消它
     */
    private Subscription subscription;

    public ActivityPresenter(String keyword, String activityType, String districtCode, String sortType) {
        this.keyword = keyword;
        this.activityType = activityType;
        this.districtCode = districtCode;
        this.sortType = sortType;
    }

    @Override
    protected void requestPage(int pageNo, int pageSize, ApiSubscriber subscriber) {
        // Each page request replaces the stored subscription and is also registered through
        // addSubscription.
        subscription = ActiveService.getInstance().searchActivities(subscriber, keyword, activityType, districtCode,
                sortType, pageNo, pageSize);
        addSubscription(subscription);
    }

    /**
     * 换条件后从第一页重新加载; 上一次请求还没返回 (列表不在内容状态 4) 时先取消
     */
    public void refreshActives(String keyword, String activityType, String districtCode, String sortType) {
        // Assumes the view is a LoadPagerFragment; the pending request is cancelled only while the
        // view is not showing content, so results for the old filters do not arrive after the new
        // request.
        if (subscription != null && LoadPagerFragment.STATE_CONTENT != ((LoadPagerFragment) view).getState()) {
            subscription.unsubscribe();
        }
        this.keyword = keyword;
        this.activityType = activityType;
        this.districtCode = districtCode;
        this.sortType = sortType;
        view.showLoading();
        // pageSize comes from ListPresenter; the new filters take effect because requestPage reads
        // the fields set above.
        requestPage(1, pageSize, new ListSubscriber(true, false));
    }
}
