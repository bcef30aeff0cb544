/*
 * Loads pages of articles for one type key and can switch to another key. requestPage asks
 * ArticleService for a page with no ArticleType and keeps the returned subscription. reload uses
 * that subscription, then stores the new key, shows loading and requests the first page again.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.home.api.ArticleService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleType;
import com.cyvaria.ziyue.article.presenter.ArticleContract;

public class ArticleListPresenter extends ListPresenter<ArticleContract.ArticleListView, Article> {

    private String typeKey;
    /**
     * Holds only the most recent request, because each requestPage call overwrites it.
     */
    private rx.Subscription subscription;

    public ArticleListPresenter(String mType
    ) {
        this.typeKey = mType;
    }

    @Override
    protected void requestPage(int pageIndex, int pageSize, ApiSubscriber subscriber) {
        subscription = ArticleService.getInstance().getArticles(
                subscriber, typeKey, (ArticleType) null, pageIndex, pageSize);
        addSubscription(subscription);
    }


    public void reload(String typeKey) {
        // cancel the running request unless the view is showing content
        if (LoadPagerFragment.STATE_CONTENT != ((LoadPagerFragment) view).getState()) {
            subscription.unsubscribe();
        }
        this.typeKey = typeKey;
        view.showLoading();
        // Restarts the list at page index 0 with the current page size, using the new key stored
        // just above.
        requestPage(0, pageSize, new ListSubscriber(true, false));
    }
}
