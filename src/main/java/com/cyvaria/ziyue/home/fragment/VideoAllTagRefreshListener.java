/*
 * Pages the video list through the fragment's shared currentPage and totalPages fields. Pull-down
 * resets to page 1 and reloads the videos. Pull-up loads the next page; once the last page is
 * reached it instead posts a runnable that completes the refresh and shows a toast.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.cyvaria.ziyue.home.feed.VideoPagePresenter;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

class VideoAllTagRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final VideoAllTagFragment fragment;

    VideoAllTagRefreshListener(VideoAllTagFragment fragment) {
        this.fragment = fragment;
    }

    // pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.currentPage = 1;
        ((VideoPagePresenter) fragment.presenter).loadVideos();
    }

    // pull up: load the next page if there is one
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With totalPages 2, a currentPage of 2 takes this branch, while a currentPage of 1
        // becomes 2 and page 2 is requested.
        if (fragment.totalPages <= fragment.currentPage) {
            AppUtils.postRunnable(VideoAllTagNoMoreNotifier.create(this));
        } else {
            fragment.currentPage++;
            ((VideoPagePresenter) fragment.presenter).loadVideoPage(fragment.currentPage);
        }
    }

    final void showNoMoreData() {
        fragment.mLvAll.onRefreshComplete();
        Toast.makeText(AppUtils.getAppContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
