/*
 * Shows all videos as a pull-to-refresh list with a cycling banner header, fed by a
 * VideoPagePresenter. Once the base class has loaded a VideoAll, initViews builds the header, the
 * adapter and the listeners. After that, the presenter reports back through showVideos for a full
 * refresh and showMoreVideos for an appended page. When a request ends without new data, it calls
 * showLoadMoreError or stopRefresh instead. The fragment edits its videos list in place and then
 * calls notifyDataSetChanged, so the list object handed to the adapter is the one being changed.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.adapter.VideoTagAdapter;
import com.cyvaria.ziyue.home.feed.VideoContract;
import com.cyvaria.ziyue.home.feed.VideoPagePresenter;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoAll;
import com.cyvaria.ziyue.model.VideoTagType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.VideoActivity;
import com.cyvaria.ziyue.view.CycleView;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class VideoAllTagFragment extends LoadPagerFragment<VideoPagePresenter, VideoAll> implements VideoContract.VideoView {

    @Bind(R.id.lv_all)
    PullToRefreshListView mLvAll;
    private View bannerHeaderView;
    private CycleView bannerView;
    private VideoTagAdapter videoAdapter;
    private List<Video> videos;

    /**
     * Page count from the latest full load. currentPage counts pages from 1 and is stepped back by
     * one when loading more fails.
     */
    int totalPages;
    int currentPage = 1;

    @Override
    protected void onDataLoaded(VideoAll data) {
        initViews((VideoAll) data);
    }

    @Override
    protected VideoPagePresenter createPresenter() {
        return newPresenter();
    }

    protected VideoPagePresenter newPresenter() {
        return new VideoPagePresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_article_all;
    }

    /**
     * Reads the list and banners from this.data rather than the parameter, so this.data must
     * already hold the same VideoAll when onDataLoaded runs.
     */
    protected void initViews(VideoAll data) {
        HttpListResult tempData = ( (VideoAll) this.data ).videos;
        totalPages = tempData.totalPages;
        videos = tempData.list;

        // BOTH lets the list be pulled from both the top and the bottom, and both pulls reach
        // VideoAllTagRefreshListener.
        mLvAll.setMode(PullToRefreshBase.Mode.BOTH);
        bannerHeaderView = View.inflate(AppUtils.getAppContext(), R.layout.article_all_banner, null);
        bannerView = (CycleView) bannerHeaderView.findViewById(R.id.vp_all);
        // The banners come from this.data, like the list above.
        bannerView.setBanners(((VideoAll) this.data).banners, activity);
        ((ListView) mLvAll.getRefreshableView()).setDividerHeight(0);
        ((ListView) mLvAll.getRefreshableView()).addHeaderView(bannerHeaderView);

        // The adapter is built over the same videos list that showVideos and showMoreVideos later
        // change.
        videoAdapter = new VideoTagAdapter(videos, VideoTagType.ALL);
        mLvAll.setAdapter(videoAdapter);

        mLvAll.setOnItemClickListener(VideoAllTagItemClickListener.create(this));
        mLvAll.setOnRefreshListener(new VideoAllTagRefreshListener(this));
    }

    final void onVideoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come first in the positions. With the banner as the only header, tapping it
        // gives position 0, and 0 - 1 = -1, so nothing opens. Position 2 opens videos entry 1.
        if (position - ((ListView) mLvAll.getRefreshableView()).getHeaderViewsCount() >= 0) {
            startActivity(VideoActivity.createIntent(activity, videos.get(position - ((ListView) mLvAll.getRefreshableView()).getHeaderViewsCount()).videoId));
        }

    }

    @Override
    public void showVideos(VideoAll videoAll) {
        // Stored so that later reads of this.data, such as the banner update below, see the new
        // result.
        this.data = videoAll;
        HttpListResult tempData = videoAll.videos;
        totalPages = tempData.totalPages;
        // videos is null here if the first load delivered a null list.
        if (videos == null) {
            videos = new ArrayList<>();
        }
        // The list is cleared rather than replaced, so the same list object stays in use while its
        // contents follow the new result.
        videos.clear();
        if (tempData.list != null) {
            videos.addAll(tempData.list);
        }
        // Banners are refreshed together with the list on every full load.
        bannerView.setBanners(((VideoAll) this.data).banners, activity);
        videoAdapter.notifyDataSetChanged();
        // Ends the refresh that the pull started.
        mLvAll.onRefreshComplete();
    }

    @Override
    public void stopRefresh() {
        mLvAll.onRefreshComplete();
    }

    @Override
    public void showMoreVideos(VideoAll videoAll) {
        if (videos == null) {
            videos = new ArrayList<>();
        }
        // A page with a null list adds nothing, but the refresh is still ended below.
        if (videoAll.videos.list != null) {
            videos.addAll(videoAll.videos.list);
        }
        videoAdapter.notifyDataSetChanged();
        mLvAll.onRefreshComplete();
    }

    @Override
    public void showLoadMoreError() {
        // The failed page is asked for again on the next pull-up.
        currentPage--;
        mLvAll.onRefreshComplete();
    }

}
