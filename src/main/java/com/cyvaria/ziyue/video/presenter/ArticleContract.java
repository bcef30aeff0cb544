/*
 * Groups two view types for article screens: ArticleView adds nothing to Presenter, and
 * ArticleListView is a paged list view of Article.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Article;

public interface ArticleContract {

    interface ArticleView extends Presenter {

    }

    interface ArticleListView extends ListPagerView<Article> {

    }
}
