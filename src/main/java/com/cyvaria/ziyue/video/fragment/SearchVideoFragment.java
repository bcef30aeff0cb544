/*
 * Paged list of videos matching a search keyword, shown through VideoTagAdapter with all tags. The
 * keyword is read from the fragment arguments in initBeforeView, and createSearchPresenter builds
 * a VideoPresenter from it at whatever value keyWord holds when called. Each load installs the row
 * click listener, and a click opens VideoActivity for that row's video. search sends a new keyword
 * to the existing presenter through reload.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.adapter.VideoTagAdapter;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoTagType;
import com.cyvaria.ziyue.video.presenter.VideoContract;
import com.cyvaria.ziyue.video.presenter.VideoPresenter;
import com.cyvaria.ziyue.video.ui.VideoActivity;

import java.util.List;

public class SearchVideoFragment extends LoadListPagerFragment<VideoPresenter, Video> implements VideoContract.VideoItemView {

    /**
     * Keyword from the keyWord argument; stays null when no arguments were given.
     */
    private String keyWord;

    @Override
    protected void onDataLoaded(Video obj) {
        onVideoLoaded((Video) obj);
    }

    @Override
    protected VideoPresenter createPresenter() {
        return createSearchPresenter();
    }

    @Override
    protected int getEmptyImageRes() {
        return R.mipmap.search_empty;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.keyWord = bundle.getString("keyWord");
        }
    }

    @Override
    protected ListAdapter createAdapter(List<Video> list) {
        return new VideoTagAdapter(list, VideoTagType.ALL);
    }

    protected VideoPresenter createSearchPresenter() {
        return new VideoPresenter(keyWord);
    }

    protected void onVideoLoaded(Video data) {
        super.onDataLoaded(data);
        // Runs on every load, so each load replaces the row click listener with a new instance.
        mPrlv.setOnItemClickListener(SearchItemClickListener.create(this));
    }

    final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The list position includes the ListView's header rows, so the header count is subtracted
        // to index dataList; with one header, position 1 maps to dataList item 0.
        startActivity(VideoActivity.createIntent(activity, dataList.get(position - ((ListView) mPrlv.getRefreshableView()).getHeaderViewsCount()).videoId));
    }

    /**
     * Reloads through the presenter with the new key; the keyWord field keeps its old value.
     */
    public void search(String key) {
        ((VideoPresenter) presenter).reload(key);
    }
}
