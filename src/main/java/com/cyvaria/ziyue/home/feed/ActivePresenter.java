/*
 * Fetches pages of activity entries for an ActiveView. requestPage hands the page number, page
 * size and result subscriber straight to HomeService.getMoreActivities.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.home.api.HomeService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ActiveModel;

public class ActivePresenter extends ListPresenter<ActiveView,ActiveModel> implements HomePresenter{

    @Override
    protected void requestPage(int targetPage, int pageSize, ApiSubscriber subscriber) {
        // The subscriber passed in receives the page, so this presenter handles no results itself.
        HomeService.getInstance().getMoreActivities(subscriber,targetPage,pageSize);
    }
}
