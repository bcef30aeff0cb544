/*
 * Paged list screen of the signed-in person's collected videos. The presenter is fixed to the
 * VIDEO type, and the adapter renders rows with the video holder. Each load runs the base handling
 * before attaching a click listener, and a tap opens the video screen.
 */
package com.cyvaria.ziyue.collection.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.collection.adapter.CollectionVideoAdapter;
import com.cyvaria.ziyue.collection.presenter.CollectionListPresenter;
import com.cyvaria.ziyue.collection.presenter.CollectionView;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.VideoActivity;

import java.util.List;

public class CollectionVideoFragment extends LoadListPagerFragment<CollectionListPresenter, CollectionModel> implements CollectionView {

    @Override
    protected void onDataLoaded(CollectionModel data) {
        // Passes each load to the overridable onCollectionLoaded hook.
        onCollectionLoaded((CollectionModel) data);
    }


    @Override
    protected CollectionListPresenter createPresenter() {
        return newCollectionPresenter();
    }

    @Override
    protected ListAdapter createAdapter(List<CollectionModel> dataList) {
        return new CollectionVideoAdapter(dataList);
    }

    protected CollectionListPresenter newCollectionPresenter() {
        // The person id is read once, when the presenter is built, and is kept for every later
        // page.
        return new CollectionListPresenter(AppUtils.getPersonId(), CollectionType.VIDEO);
    }

    protected void onCollectionLoaded(CollectionModel data) {
        super.onDataLoaded(data);
        // Set again on every load, replacing the earlier listener.
        mPrlv.setOnItemClickListener(VideoItemClickListener.create(this));
    }

    /**
     * Invoked by VideoItemClickListener. For example, with one header view, position 1 reads the
     * first item at dataList index 0.
     */
    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // click positions include the list's header views
        CollectionModel collectionModel = (CollectionModel) dataList.get(position - ((ListView) mPrlv.getRefreshableView()).getHeaderViewsCount());
        // Needs the item's video to be set. Its videoId picks the video to play.
        Intent intent = VideoActivity.createIntent(activity, collectionModel.video.videoId);
        startActivity(intent);
    }
}
