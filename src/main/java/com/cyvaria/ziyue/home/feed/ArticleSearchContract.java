/*
 * Groups the article search presenter and its paged Article list view; neither adds methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Article;

public interface ArticleSearchContract {
    interface ArticleSearchPresenter extends Presenter<ArticleSearchView>{

    }

    interface ArticleSearchView extends ListPagerView<Article>{

    }
}
