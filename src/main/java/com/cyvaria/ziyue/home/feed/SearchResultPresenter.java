/*
 * Runs a search by keyword and type for a SearchView. loadData and loadSearch send the same
 * request but use different subscribers: SearchResultSubscriber for the page's first or filtered
 * load, and SearchHomeSubscriber for a refresh. search and filterByType change the terms, may
 * cancel the latest request and then call loadData.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.home.api.HomeService;
import com.cyvaria.ziyue.model.HomeSearch;
import com.cyvaria.ziyue.model.HomeSearchType;

import rx.Subscription;

public class SearchResultPresenter extends PagerPresenter<SearchContract.SearchView,HomeSearch> implements SearchContract.SearchPresenter{

    private String keyword;
    private HomeSearchType searchType;
    /**
     * Latest request from loadData or loadSearch; search and filterByType read it to cancel that
     * request.
     */
    private Subscription subscription;

    public SearchResultPresenter(String keyword,HomeSearchType type) {
        this.keyword = keyword;
        this.searchType = type;

    }

    @Override
    public void loadData() {
        view.showLoading();
        subscription = HomeService.getInstance().search(new SearchResultSubscriber(this),keyword,searchType);
        addSubscription(subscription);
    }

    /**
     * The view must be a LoadPagerFragment, since the cast below throws ClassCastException
     * otherwise.
     */
    public void search(String keyword){
        // A new keyword always starts from the ALL type, whatever filter was chosen before.
        searchType = HomeSearchType.ALL;
        // cancel the previous subscription before reloading
        if (((LoadPagerFragment)view).getState() != LoadPagerFragment.STATE_CONTENT){
            subscription.unsubscribe();
        }
        this.keyword = keyword;
        // loadData reads the keyword and type just stored.
        loadData();
    }

    public void loadSearch(){
        SearchHomeSubscriber subscriber = new SearchHomeSubscriber(this);
        // No loading state is shown, so the current result stays visible while it refreshes.
        subscription = HomeService.getInstance().search(subscriber,keyword,searchType);
        addSubscription(subscription);
    }

    /**
     * The type is stored before loadData runs, so the new request uses it; the keyword is kept.
     */
    public void filterByType(HomeSearchType type){
        this.searchType = type;
        // Any refresh in progress is ended before the filtered load starts.
        view.stopRefresh();
        if (((LoadPagerFragment)view).getState() != LoadPagerFragment.STATE_CONTENT){
            subscription.unsubscribe();
        }
        loadData();
    }

}
