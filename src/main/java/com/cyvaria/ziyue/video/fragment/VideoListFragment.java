/*
 * Paged list of videos of one type. The arguments give the type and whether all videos are shown,
 * and the presenter is built for the current user and that type. VideoTagAdapter draws the rows,
 * and a tap opens the video screen for the tapped video. The root view is kept and reused when the
 * fragment's view is recreated.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.feed.VideoListContract;
import com.cyvaria.ziyue.home.feed.VideoListPagePresenter;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.adapter.VideoTagAdapter;
import com.cyvaria.ziyue.video.ui.VideoActivity;

import java.util.List;

public class VideoListFragment extends LoadListPagerFragment<VideoListPagePresenter, Video> implements VideoListContract.VideoListView {

    private String type;
    private boolean isAll;
    @Override
    protected void onDataLoaded(Video item) {
        Video video = (Video) item;
        // This routes through showVideo, which calls the base onDataLoaded and then attaches the
        // item click listener.
        showVideo(video);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view was already built, it is reused instead of inflated again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent, so it is detached from its old container first;
            // otherwise the framework's add would throw.
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Views are rebound only when content is showing.
            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected VideoListPagePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle arg = getArguments();
        if (arg != null) {
            type = arg.getString("TYPE");
            // IS_ALL defaults to true when the key is missing from the arguments. With no
            // arguments at all, isAll keeps the field default of false.
            isAll = arg.getBoolean("IS_ALL",true);
        }
    }

    @Override
    protected ListAdapter createAdapter(List<Video> data) {
        ((ListView)mPrlv.getRefreshableView()).setDividerHeight(0);
        return new VideoTagAdapter(data,isAll);
    }

    @Override
    protected int getEmptyImageRes() {
        return R.mipmap.empty_video;
    }

    protected VideoListPagePresenter newPresenter() {
        return new VideoListPagePresenter(AppUtils.getPersonId(), type);
    }

    protected void showVideo(Video video) {
        super.onDataLoaded(video);
        // A new listener is set each time data loads, replacing the previous one.
        mPrlv.setOnItemClickListener(VideoItemClickListener.create(this));
    }

    final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Example: with one header row, tapping position 1 opens the video at dataList index 0,
        // because dataList holds no header entries.
        startActivity(VideoActivity.createIntent(activity,
                ((Video) dataList.get(position - ((ListView)mPrlv.getRefreshableView()).getHeaderViewsCount())).videoId));
    }
}
