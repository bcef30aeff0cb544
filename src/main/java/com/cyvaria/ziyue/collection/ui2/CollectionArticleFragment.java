/*
 * Paged list screen of the signed-in person's collected articles. createPresenter supplies a
 * presenter fixed to the ARTICLE type, and createAdapter wraps the data list in the article
 * adapter. After each load the base handling runs and then a click listener is attached, and a tap
 * opens the article.
 */
package com.cyvaria.ziyue.collection.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.collection.adapter.CollectionArticleAdapter;
import com.cyvaria.ziyue.collection.presenter.CollectionListPresenter;
import com.cyvaria.ziyue.collection.presenter.CollectionView;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class CollectionArticleFragment extends LoadListPagerFragment<CollectionListPresenter, CollectionModel> implements CollectionView {

    @Override
    protected void onDataLoaded(CollectionModel data) {
        // Routes the load through onCollectionLoaded, so a subclass can override only that step.
        onCollectionLoaded((CollectionModel) data);
    }

    @Override
    protected CollectionListPresenter createPresenter() {
        return newCollectionPresenter();
    }

    protected CollectionListPresenter newCollectionPresenter() {
        // The person id is captured here, and the presenter reuses it for all page requests.
        return new CollectionListPresenter(AppUtils.getPersonId(), CollectionType.ARTICLE);
    }

    @Override
    protected ListAdapter createAdapter(List<CollectionModel> dataList) {
        return new CollectionArticleAdapter(dataList);
    }

    protected void onCollectionLoaded(CollectionModel data) {
        super.onDataLoaded(data);
        // Reattached after every load, each time with a new listener object.
        mPrlv.setOnItemClickListener(ArticleItemClickListener.create(this));
    }

    /**
     * Reached through ArticleItemClickListener. For example, with two header views, position 5
     * maps to dataList index 3.
     */
    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // click positions include the list's header views
        CollectionModel collectionModel = (CollectionModel) dataList.get(position - ((ListView) mPrlv.getRefreshableView()).getHeaderViewsCount());
        // Relies on the item's article being present. Its articleId selects the article to open.
        Intent intent = ArticleActivity.createIntent(activity, collectionModel.article.articleId);
        startActivity(intent);
    }

}
