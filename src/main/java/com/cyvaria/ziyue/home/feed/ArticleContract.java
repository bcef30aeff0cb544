/*
 * Pairs the article page presenter with its view. Besides the LoadView states, the view takes a
 * replacing result, an appended page, a refresh stop and a load-more error.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.ArticleAll;

public interface ArticleContract {
    interface ArticlePresenter extends Presenter<ArticleView>{

    }


    interface ArticleView extends LoadView<ArticleAll>{

        void showArticles(ArticleAll articles);

        void stopRefresh();

        void showMoreArticles(ArticleAll articles);

        void showLoadMoreError();
    }
}
