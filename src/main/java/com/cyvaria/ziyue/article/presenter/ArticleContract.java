package com.cyvaria.ziyue.article.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.CollectionModel;

/**
 * Callbacks the article screen receives after loading, collecting, uncollecting, reading or
 * praising an article.
 */
public interface ArticleContract {

    interface ArticleView extends LoadView<Article> {

        void showCollectResult(CollectionModel id);   // 收藏结果

        void onCancelSuccess();     // 取消收藏成功

        void onReadSuccess();       // 标记这篇文章为已读

        void onPraiseSuccess();     // 点赞
    }

    interface Presenter extends com.cyvaria.ziyue.Presenter<ArticleView> {

    }

    /**
     * View side that shows a paged list of articles (search results).
     */
    interface ArticleListView extends com.cyvaria.ziyue.ListPagerView<Article> {

    }

}
