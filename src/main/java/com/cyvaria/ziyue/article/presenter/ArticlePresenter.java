/*
 * Drives the article screen. loadData shows the loading state and fetches the article for the
 * stored articleId and userId. praise, collect, cancelCollect and read each start one request, and
 * its subscriber reports back to the view through this presenter. Every request is registered with
 * addSubscription. praise, collect and cancelCollect use their ids from their arguments, not from
 * the stored fields.
 */
package com.cyvaria.ziyue.article.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.collection.http.CollectionRepository;
import com.cyvaria.ziyue.home.api.ArticleService;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.CollectionType;

public class ArticlePresenter extends PagerPresenter<ArticleContract.ArticleView, Article>
    implements ArticleContract.Presenter {

    private final String articleId;
    private final String userId;

    public ArticlePresenter(String articleId, String userId) {
        this.articleId = articleId;
        this.userId = userId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        addSubscription(ArticleService.getInstance().getArticle(new PagerSubscriber(), articleId, userId));
    }

    public void praise(String articleId, String userId) {
        // PraiseSubscriber is built with view.getContext(), so a view must be attached before this
        // call.
        addSubscription(ArticleService.getInstance().commentArticle(new PraiseSubscriber(this,
            view.getContext()), articleId, userId));
    }

    public void collect(String articleId, String userId) {
        addSubscription(CollectionRepository.getInstance().fetchCollection(new CollectSubscriber
            (this), userId, CollectionType.ARTICLE, articleId));
    }

    public void cancelCollect(String articleId, String userId) {
        addSubscription(CollectionRepository.getInstance().delete(new CancelCollectSubscriber
            (this), userId, articleId));
    }

    public void read(String articleId) {
        addSubscription(ArticleService.getInstance().favoriteArticle(new ArticleReadSubscriber
            (this), articleId));
    }


}
