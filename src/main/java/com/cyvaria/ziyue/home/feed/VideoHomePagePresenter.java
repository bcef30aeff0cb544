/*
 * Loads data for a VideoHomeView: it shows the loading state, then has
 * ArticleService.getArticleTypes deliver its result to a PagerSubscriber typed for VideoHome.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.home.api.ArticleService;
import com.cyvaria.ziyue.model.VideoHome;

public class VideoHomePagePresenter extends PagerPresenter<HomeVideoHomeContract.VideoHomeView,VideoHome>
        implements HomeVideoHomeContract.VideoHomePresenter{
    @Override
    public void loadData() {
        view.showLoading();
        ArticleService.getInstance().getArticleTypes(new PagerSubscriber());
    }
}
