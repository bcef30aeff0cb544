/*
 * Paged list screen of the signed-in person's collected activities. The base fragment gets a
 * presenter fixed to the ACTIVITY type from createPresenter and the row adapter from
 * createAdapter. On each loaded result, the base handling runs first and then the click listener
 * is attached. A click opens the detail screen of the tapped activity.
 */
package com.cyvaria.ziyue.collection.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.collection.adapter.CollectionActivityAdapter;
import com.cyvaria.ziyue.collection.presenter.CollectionListPresenter;
import com.cyvaria.ziyue.collection.presenter.CollectionView;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class CollectionActivityFragment extends LoadListPagerFragment<CollectionListPresenter, CollectionModel> implements CollectionView {

    @Override
    protected void onDataLoaded(CollectionModel data) {
        // Sends every load to onCollectionLoaded, which is protected and so can be overridden to
        // change the post-load steps.
        onCollectionLoaded((CollectionModel) data);
    }


    @Override
    protected CollectionListPresenter createPresenter() {
        return newCollectionPresenter();
    }

    protected CollectionListPresenter newCollectionPresenter() {
        // AppUtils.getPersonId is read once here, and the presenter keeps that value for every
        // page request.
        return new CollectionListPresenter(AppUtils.getPersonId(), CollectionType.ACTIVITY);
    }

    @Override
    protected ListAdapter createAdapter(List<CollectionModel> dataList) {
        return new CollectionActivityAdapter(dataList);
    }

    protected void onCollectionLoaded(CollectionModel data) {
        super.onDataLoaded(data);
        // Runs after each load, so a new listener replaces the previous one every time.
        mPrlv.setOnItemClickListener(ActivityItemClickListener.create(this));
    }


    /**
     * Called from ActivityItemClickListener. For example, with one header view, a click at
     * position 3 reads dataList index 2.
     */
    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // click positions include the list's header views
        CollectionModel collectionModel = (CollectionModel) dataList.get(position - ((ListView) mPrlv.getRefreshableView()).getHeaderViewsCount());
        // Expects the item to carry an activity, whose activityId selects the detail screen to
        // open.
        Intent intent = ActivityDetailActivity.createIntent(activity, collectionModel.activity.activityId);
        startActivity(intent);
    }


    @Override
    protected int getEmptyImageRes() {
        // Image resource that this screen supplies to the base fragment for its empty state.
        return R.mipmap.empty_collection;
    }
}
