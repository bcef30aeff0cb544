/*
 * Runs a paged article search by keyword and tag for an ArticleSearchView. requestPage sends the
 * current terms to ArticleService.getArticlesBySort and keeps the latest Subscription. search
 * swaps the terms, may cancel that subscription, and then restarts at page 1.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.home.api.ArticleService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Article;

import rx.Subscription;

public class ArticleSearchPagePresenter extends ListPresenter<ArticleSearchContract.ArticleSearchView,Article> implements ArticleSearchContract.ArticleSearchPresenter{

    private String keyword;
    private String tag;
    /**
     * Most recent request made by requestPage; search reads it to cancel that request.
     */
    private Subscription subscription;

    public ArticleSearchPagePresenter(String keyword,String tag) {
        this.keyword = keyword;
        this.tag = tag;
    }

    @Override
    protected void requestPage(int targetPage, int pageSize, ApiSubscriber subscriber) {
        // The keyword and tag used here are whatever search last stored.
        subscription = ArticleService.getInstance().getArticlesBySort(subscriber,keyword,tag,targetPage,pageSize);
        addSubscription(subscription);
    }

    /**
     * The view must be a LoadPagerFragment, because the cast below throws ClassCastException for
     * any other view type.
     */
    public void search(String keyword,String tag){
        // cancel the previous subscription before searching again
        if (((LoadPagerFragment)view).getState() != LoadPagerFragment.STATE_CONTENT){
            subscription.unsubscribe();
        }
        // The new terms are stored before the request, so requestPage sends them.
        this.keyword = keyword;
        this.tag = tag;
        view.showLoading();
        // A fixed page 1 restarts the list for the new terms, while pageSize stays the inherited
        // value.
        requestPage(1,pageSize,new ListSubscriber(true,false));
    }
}
