/*
 * Shows a paged, filterable list of videos on top of LoadListPagerFragment. initBeforeView copies
 * type and sort from the fragment arguments, and createPresenter passes whatever they hold to a
 * new VideoSearchPresenter. filterVideos later asks that presenter to search again. After each
 * load, item clicks open VideoActivity and touches notify the optional VideoListListener.
 * onCreateView reuses a kept root view instead of building a new one.
 */
package com.cyvaria.ziyue.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.home.adapter.VideoTagAdapter;
import com.cyvaria.ziyue.home.feed.VideoListContract;
import com.cyvaria.ziyue.home.feed.VideoSearchPresenter;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoTagType;
import com.cyvaria.ziyue.video.ui.VideoActivity;

import java.util.List;

public class VideoTagListFragment extends LoadListPagerFragment<VideoSearchPresenter, Video> implements VideoListContract.VideoListView {

    private VideoTagType tagType = VideoTagType.ALL;
    private VideoListListener listener;
    private String type;
    private String sort;

    @Override
    protected VideoSearchPresenter createPresenter() {
        // type and sort are still null here unless initBeforeView has already filled them.
        return new VideoSearchPresenter(type, sort);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A reused rootView may still be attached to its old parent, and a view can have only
            // one parent, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
            if (state == STATE_CONTENT)
                ButterKnife.bind(this, rootView);
            return rootView;
        }
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            sort = arguments.getString("sort");
        }
    }

    @Override
    protected ListAdapter createAdapter(List<Video> dataList) {
        ((ListView) mPrlv.getRefreshableView()).setDividerHeight(0);
        return new VideoTagAdapter(dataList, tagType);
    }

    @Override
    protected void onDataLoaded(Video result) {
        showVideo((Video) result);
    }

    protected void showVideo(Video result) {
        super.onDataLoaded(result);
        mPrlv.setOnItemClickListener(VideoListItemClickListener.create(this));
        ((ListView) mPrlv.getRefreshableView()).setOnTouchListener(VideoListTouchListener.create(this));
    }

    final void onVideoItemClicked(AdapterView parent, View view, int position, long id) {
        if (listener != null)
            listener.onVideoListAction();
        // The header view count is subtracted because click positions include headers; with one
        // header, position 1 maps to dataList.get(0).
        startActivity(VideoActivity.createIntent(activity, dataList.get(position - ((ListView)mPrlv.getRefreshableView()).getHeaderViewsCount()).videoId));
    }

    final boolean onVideoListTouch(View view, MotionEvent event) {
        if (listener != null)
            listener.onVideoListAction();
        // Returning false leaves the touch unconsumed, so the ListView still handles scrolling and
        // clicks itself.
        return false;
    }

    public void filterVideos(String type, String sort, boolean all) {
        // tagType becomes null when all is false, and only adapters created afterwards see that
        // value. The type and sort parameters shadow the fields, which stay unchanged.
        tagType = all ? VideoTagType.ALL : null;
        ((VideoSearchPresenter)presenter).search(type, sort);
    }

    public void setListener(VideoListListener listener) {
        this.listener = listener;
    }

    public interface VideoListListener {
        void onVideoListAction();
    }
}
