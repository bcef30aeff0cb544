/*
 * Builds a tabbed page of video lists from a loaded VideoHome. Each non-null type in the home
 * becomes one tab: its title is the type's value, and its page is a VideoListFragment given the
 * type's key. onDataLoaded hands the home to bindHome, which fills videoMaps and pageFragments in
 * step and then attaches TypePagerAdapter and the tab indicator. The adapter reads both lists by
 * the same position.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.feed.HomeVideoContract;
import com.cyvaria.ziyue.home.feed.HomeVideoListPresenter;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.model.VideoMap;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyVideoFragment extends LoadPagerFragment<HomeVideoListPresenter, VideoHome>
        implements HomeVideoContract.HomeVideoView {

    @Bind(R.id.tpi_video)
    TabPageIndicator mTpiVideo;
    @Bind(R.id.vp_video)
    ViewPager mVpVideo;

    /**
     * Holds the page fragments in tab order; the fragment at index i belongs to the type at
     * videoMaps index i.
     */
    private List<VideoListFragment> pageFragments = new ArrayList<>();
    /**
     * Stays null until bindHome runs; the pager adapter that reads it is only created at the end
     * of bindHome.
     */
    private List<VideoMap> videoMaps;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void onDataLoaded(VideoHome data) {
        bindHome(data);
    }

    /**
     * Null types are skipped both in videoMaps and when fragments are made, so titles and keys
     * line up with fragments by position.
     */
    protected void bindHome(VideoHome home) {

        videoMaps = new ArrayList<>();

        for (VideoMap videoMap : home.types) {
            if (videoMap != null) {
                videoMaps.add(videoMap);
                VideoListFragment videoListFragment = new VideoListFragment();
                pageFragments.add(videoListFragment);
            }
        }

        // The adapter is set only after both lists are filled. The indicator is linked only after
        // the pager has its adapter, so the tabs can take their titles from getPageTitle.
        mVpVideo.setAdapter(new TypePagerAdapter(getChildFragmentManager()));
        mTpiVideo.setViewPager(mVpVideo);

    }

    /**
     * Serves the fragments already built in bindHome instead of creating new ones in getItem.
     * Counts, titles and arguments are all taken from the two shared lists by position.
     */
    class TypePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Counts the fragments, not videoMaps; after bindHome the two lists have the same
            // length.
            return pageFragments == null ? 0 : pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            VideoListFragment videoListFragment = pageFragments.get(position);

            // Builds fresh arguments on each call. TYPE is the key at this position, and IS_ALL is
            // true only for the first tab. For example, types [null, A, B] give two tabs, A and B,
            // and A sits at position 0, so it is the one marked IS_ALL.
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", videoMaps.get(position).key);
            bundle.putBoolean("IS_ALL", position == 0);
            videoListFragment.setArguments(bundle);

            return videoListFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return videoMaps.get(position).value;
        }
    }

    /**
     * Creates the presenter of the type this fragment is declared with; its VideoHome result
     * arrives in onDataLoaded.
     */
    protected HomeVideoListPresenter createPresenter() {
        return new HomeVideoListPresenter();
    }

}
