/*
 * Shows keyword search results in four sections (lecturers, activities, videos and articles)
 * inside one pull-to-refresh scroll view. The keyword comes from the fragment arguments and is
 * handed to a SearchResultPresenter created for all result types. Results reach renderSearch
 * through showSearchResult or onDataLoaded. renderSearch hides each empty section and fills each
 * non-empty one with a fresh adapter. Row taps open a detail screen by indexing the matching list
 * in the inherited data field, and "more" taps ask the presenter to filter by a single type.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.adapter.TagAdapter;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.home.adapter.ArticleTagAdapter;
import com.cyvaria.ziyue.home.adapter.HomeLectureAdapter;
import com.cyvaria.ziyue.home.adapter.VideoTagAdapter;
import com.cyvaria.ziyue.home.feed.SearchContract;
import com.cyvaria.ziyue.home.feed.SearchResultPresenter;
import com.cyvaria.ziyue.model.ArticleType;
import com.cyvaria.ziyue.model.HomeSearch;
import com.cyvaria.ziyue.model.HomeSearchType;
import com.cyvaria.ziyue.model.VideoTagType;
import com.cyvaria.ziyue.video.ui.LecturerActivity;
import com.cyvaria.ziyue.video.ui.VideoActivity;
import com.cyvaria.ziyue.view.NoScrollListView;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshScrollView;

public class HomeSearchResultFragment extends LoadPagerFragment<SearchResultPresenter, HomeSearch> implements View.OnClickListener, SearchContract.SearchView {

    @Bind(R.id.lv_lecture)
    NoScrollListView mLvLecture;
    @Bind(R.id.ll_more_lecture)
    LinearLayout mLlMoreLecture;
    @Bind(R.id.ll_lecture)
    LinearLayout mLlLecture;
    @Bind(R.id.lv_activity)
    NoScrollListView mLvActivity;
    @Bind(R.id.ll_more_activity)
    LinearLayout mLlMoreActivity;
    @Bind(R.id.ll_activity)
    LinearLayout mLlActivity;
    @Bind(R.id.lv_video)
    NoScrollListView mLvVideo;
    @Bind(R.id.ll_more_video)
    LinearLayout mLlMoreVideo;
    @Bind(R.id.ll_video)
    LinearLayout mLlVideo;
    @Bind(R.id.lv_message)
    NoScrollListView mLvMessage;
    @Bind(R.id.ll_more_message)
    LinearLayout mLlMoreMessage;
    @Bind(R.id.ll_message)
    LinearLayout mLlMessage;
    @Bind(R.id.sv_result)
    PullToRefreshScrollView mSvResult;

    /**
     * Set from the arguments before the presenter is built, because newPresenter reads it.
     */
    private String searchKeyword;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // getArguments() returns null when the fragment was created without arguments, which would
        // throw here; a missing "keyWord" key leaves the field null.
        searchKeyword = getArguments().getString("keyWord");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_search_result;
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        // Delegates to newPresenter, which is protected, so a subclass can override it to search
        // with a different type.
        return newPresenter();
    }

    @Override
    protected void onDataLoaded(HomeSearch object) {
        // Passes the loaded object on, though renderSearch reads the inherited data field rather
        // than its parameter.
        renderSearch((HomeSearch) object);
    }

    /**
     * 渲染搜索结果
     */
    protected void renderSearch(HomeSearch search) {
        // 大师
        if (((HomeSearch) data).maestros == null || ((HomeSearch) data).maestros.size() == 0) {
            // 需要隐藏
            mLlLecture.setVisibility(View.GONE);
        } else {
            // A section is shown only when its list is non-null and non-empty, and its "more" row
            // only when the matching flag, such as maestrosMore, is true.
            mLlLecture.setVisibility(View.VISIBLE);
            // A new adapter is built on every render, so a re-search replaces the previous rows
            // instead of appending to them.
            mLvLecture.setAdapter(new HomeLectureAdapter(((HomeSearch) data).maestros));
            mLlMoreLecture.setVisibility(((HomeSearch) data).maestrosMore ? View.VISIBLE : View.GONE);
            // Row taps go to onLecturerClick, which looks up the tapped row by position in the
            // same maestros list the adapter was built from.
            mLvLecture.setOnItemClickListener(this::onLecturerClick);
            mLlMoreLecture.setOnClickListener(this);
        }
        // 活动
        if (((HomeSearch) data).activitys == null || ((HomeSearch) data).activitys.size() == 0) {
            // 需要隐藏
            mLlActivity.setVisibility(View.GONE);
        } else {
            mLlActivity.setVisibility(View.VISIBLE);
            mLvActivity.setAdapter(new TagAdapter(((HomeSearch) data).activitys));
            mLlMoreActivity.setVisibility(((HomeSearch) data).activitysMore ? View.VISIBLE : View.GONE);
            mLvActivity.setOnItemClickListener(this::onActivityClick);
            mLlMoreActivity.setOnClickListener(this);
        }
        // 视频
        if (((HomeSearch) data).videos == null || ((HomeSearch) data).videos.size() == 0) {
            // 需要隐藏
            mLlVideo.setVisibility(View.GONE);
        } else {
            mLlVideo.setVisibility(View.VISIBLE);
            mLvVideo.setAdapter(new VideoTagAdapter(((HomeSearch) data).videos, VideoTagType.ALL));
            mLlMoreVideo.setVisibility(((HomeSearch) data).videosMore ? View.VISIBLE : View.GONE);
            mLvVideo.setOnItemClickListener(this::onVideoClick);
            mLlMoreVideo.setOnClickListener(this);
        }
        // 文章
        if (((HomeSearch) data).articles == null || ((HomeSearch) data).articles.size() == 0) {
            // 需要隐藏
            mLlMessage.setVisibility(View.GONE);
        } else {
            mLlMessage.setVisibility(View.VISIBLE);
            mLvMessage.setAdapter(new ArticleTagAdapter(((HomeSearch) data).articles, ArticleType.ALL));
            mLlMoreMessage.setVisibility(((HomeSearch) data).articlesMore ? View.VISIBLE : View.GONE);
            mLvMessage.setOnItemClickListener(this::onArticleClick);
            mLlMoreMessage.setOnClickListener(this);
        }
        // 刷新监听
        mSvResult.setOnRefreshListener(new SearchResultRefreshListener(this));
    }


    final void onLecturerClick(AdapterView parent, View view, int position, long id) {
        // The position is valid only while data still holds the list given to the adapter, which
        // is why showSearchResult updates data before re-rendering.
        startActivity(LecturerActivity.createIntent(activity, ((HomeSearch) data).maestros.get(position).lecturerId, true));
    }

    final void onActivityClick(AdapterView parent, View view, int position, long id) {
        startActivity(ActivityDetailActivity.createIntent(activity, ((HomeSearch) data).activitys.get(position).activityId));
    }

    final void onVideoClick(AdapterView parent, View view, int position, long id) {
        startActivity(VideoActivity.createIntent(activity, ((HomeSearch) data).videos.get(position).videoId));
    }


    final void onArticleClick(AdapterView parent, View view, int position, long id) {
        startActivity(ArticleActivity.createIntent(activity, ((HomeSearch) data).articles.get(position).articleId));
    }

    // 创建搜索结果presenter
    protected SearchResultPresenter newPresenter() {
        // Always searches across all types with the keyword read in initBeforeView.
        return new SearchResultPresenter(searchKeyword, HomeSearchType.ALL);
    }

    // 按关键字重新搜索
    public void search(String key) {
        ((SearchResultPresenter) presenter).search(key);
    }

    // 更多item按钮
    @Override
    public void onClick(View v) {
        // Stays null for any id not listed below, so clicks from other views do nothing. For
        // example, a tap on ll_more_video sets VIDEO, and the presenter is asked to filter by
        // VIDEO.
        HomeSearchType type = null;
        switch (v.getId()) {
            case R.id.ll_more_lecture:
                // 大师更多
                type = HomeSearchType.MAESTRO;
                break;
            case R.id.ll_more_activity:
                // 活动更多
                type = HomeSearchType.ACTIVITY;
                break;
            case R.id.ll_more_video:
                // 视频更多
                type = HomeSearchType.VIDEO;
                break;
            case R.id.ll_more_message:
                // 消息更多
                type = HomeSearchType.ARTICLE;
                break;
        }
        if (type != null) {
            // 通知presenter按类型查看更多
            ((SearchResultPresenter) presenter).filterByType(type);
        }
    }

    @Override
    public void showSearchResult(HomeSearch homeSearch) {
        // Ends any running pull-to-refresh before the new results are drawn.
        mSvResult.onRefreshComplete();
        // data must be assigned before renderSearch, because renderSearch and the click handlers
        // read data, not the homeSearch argument.
        this.data = homeSearch;
        renderSearch(homeSearch);
    }

    @Override
    public void stopRefresh() {
        // Only ends the refresh indicator; data and the visible sections stay as they were.
        mSvResult.onRefreshComplete();
    }
}
