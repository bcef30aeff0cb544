/*
 * Shows the discovery home page: a banner carousel, a lecturer list, a two-image row, horizontal
 * rows of live shows and past activities, an article grid, a recommended-activity card with a
 * grid, and a title bar with city, search and chat entries. Page data arrives through onDataLoaded
 * or through showDiscoveryHome from DiscoveryPagePresenter, and both end in renderHome. renderHome
 * reads the inherited data field, hides each section whose list is null or empty, and wires that
 * section's click handlers. Several handlers index into data when clicked rather than capturing
 * items, so data must keep matching what is on screen. City choice returns through
 * onActivityResult and lecturer swaps through showLecturers, and the cached root view is
 * reattached and rebound when the view is recreated.
 */
package com.cyvaria.ziyue.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.activity.ui.WebActivity;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.home.adapter.HomeActivityAdapter;
import com.cyvaria.ziyue.home.adapter.HomeLectureAdapter;
import com.cyvaria.ziyue.home.adapter.HomeMessageAdapter;
import com.cyvaria.ziyue.home.feed.DiscoveryContract;
import com.cyvaria.ziyue.home.feed.DiscoveryPagePresenter;
import com.cyvaria.ziyue.home.ui.HomeHotActivity;
import com.cyvaria.ziyue.home.ui.HomeSearchActivity;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.DiscoveryHome;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.Recommend;
import com.cyvaria.ziyue.model.StreamStatus;
import com.cyvaria.ziyue.position.ChooseCityActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.video.ui.LecturerActivity;
import com.cyvaria.ziyue.view.CycleView;
import com.cyvaria.ziyue.view.NoScrollGridView;
import com.cyvaria.ziyue.view.NoScrollListView;
import com.cyvaria.ziyue.view.ObservablePullToRefreshScrollView;
import com.cyvaria.ziyue.view.RatioLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the loading-page fragment for DiscoveryHome data and as the presenter's
 * DiscoveryView. It is also the single OnClickListener for the search, city, chat, swap and "more"
 * views.
 */
public class HomeFragment extends LoadPagerFragment<DiscoveryPagePresenter, DiscoveryHome> implements View.OnClickListener, DiscoveryContract.DiscoveryView {

    /**
     * Banner carousel, filled from data.banners at the start of each render.
     */
    @Bind(R.id.vp_home)
    CycleView mVpHome;
    /**
     * Pull-to-refresh scroll view. It also drives updateTitleBar through its scroll listener, and
     * its refresh spinner is stopped by showDiscoveryHome or stopRefresh.
     */
    @Bind(R.id.sv_home)
    ObservablePullToRefreshScrollView mSvHome;
    //顶部切换城市
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    //顶部搜索
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Its icon is swapped by refreshChatIcon, which runs on each render and on each onResume.
     */
    @Bind(R.id.ib_chat)
    ImageButton mIbChat;
    //名师专区 ListView
    @Bind(R.id.lv_art)
    NoScrollListView mLvArt;

    /**
     * Left image of the two-image row, showing activitys[0]; clicks go to onWheelClick.
     */
    @Bind(R.id.iv_wheel)
    ImageView mIvWheel;
    /**
     * Right image of the row, showing activitys[1]; clicks go to onRetry.
     */
    @Bind(R.id.iv_answer)
    ImageView mIvAnswer;
    @Bind(R.id.rl_wheel)
    RatioLayout mRlWheel;
    //文章 GridView
    @Bind(R.id.gv_message)
    GridView mGvMessage;
    //活动图片
    @Bind(R.id.iv_activity_picture)
    ImageView mIvActivityPicture;
    //推荐活动
    @Bind(R.id.rl_activity)
    RelativeLayout mRlActivity;
    //多少人参与
    @Bind(R.id.tv_activity_count)
    TextView mTvActivityCount;
    //多少钱推荐活动
    @Bind(R.id.tv_activity_price)
    TextView mTvActivityPrice;
    @Bind(R.id.gv_activity)
    NoScrollGridView mGvActivity;

    //活动名称
    @Bind(R.id.tv_activity_name)
    TextView mTvActivityName;

    @Bind(R.id.ll_review)
    LinearLayout mLlReview;
    @Bind(R.id.ll_maestro)
    LinearLayout mLlMaestro;
    @Bind(R.id.ll_live)
    LinearLayout mLlLive;
    @Bind(R.id.ll_article)
    LinearLayout mLlArticle;
    @Bind(R.id.ll_activity)
    LinearLayout mLlActivity;
    /**
     * The swap button of the lecturer section; onClick routes it to the presenter's loadLecturers.
     */
    @Bind(R.id.tv_refresh)
    TextView mTvRefresh;

    @Bind(R.id.tv_article_more)
    TextView mTvArticleMore;
    @Bind(R.id.tv_activity_more)
    TextView mTvActivityMore;

    /**
     * Overlay title bar whose background is switched by updateTitleBar; its height takes part in
     * the colour threshold.
     */
    @Bind(R.id.ll_home_title)
    LinearLayout mLlHomeTitle;
    /**
     * Its height, together with mLlHomeTitle's, sets the scroll offset at which the title bar gets
     * its colour.
     */
    @Bind(R.id.rl_title)
    RatioLayout mRlTitle;

    @Bind(R.id.sv_live)
    HorizontalScrollView mSvLive;
    @Bind(R.id.ll_live_container)
    LinearLayout mLlSvContainer;

    @Bind(R.id.sv_review)
    HorizontalScrollView mSvReview;
    @Bind(R.id.ll_review_container)
    LinearLayout mLlReviewContainer;

    /**
     * Created only when a render has a non-empty maestros list. Both onMaestroClick and
     * showLecturers go through it, so a click resolves to whichever lecturer batch was set last.
     */
    private HomeLectureAdapter maestroAdapter;

    @Override
    protected void onDataLoaded(DiscoveryHome data) {
        // renderHome reads the inherited data field, not this argument, so that field must already
        // hold the loaded page.
        renderHome((DiscoveryHome) data);
    }

    @Override
    protected DiscoveryPagePresenter createPresenter() {
        // Delegates to createHomePresenter so a subclass can replace the presenter by overriding
        // that one method.
        return createHomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // With no cached view, the base class builds one; otherwise the cached view is reused so
        // its rendered content survives view recreation.
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A view can have only one parent, and Android rejects adding a view that is still
            // attached. The cached view is therefore detached from the container it was last added
            // to.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Fields are rebound only when state equals STATE_CONTENT; in any other state they are
            // left as they are, nulled if unbind ran.
            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }
            view = rootView;
        }
        return view;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Each section follows one pattern: if its list is null or empty the section is hidden,
     * otherwise it is shown and filled. A later render can therefore hide a section that an
     * earlier one showed.
     */
    protected void renderHome(final DiscoveryHome home) {
        // 顶部图片
        mVpHome.setBanners(((DiscoveryHome) data).banners, activity);
        refreshChatIcon();

        // A new HomeLectureAdapter replaces any earlier one on each render with lecturers.
        if (((DiscoveryHome) data).maestros != null && !((DiscoveryHome) data).maestros.isEmpty()) {
            //名师专区
            mLlMaestro.setVisibility(View.VISIBLE);
            maestroAdapter = new HomeLectureAdapter(((DiscoveryHome) data).maestros);
            mLvArt.setAdapter(maestroAdapter);
            mLvArt.setOnItemClickListener(this::onMaestroClick);
            //换一批
            mTvRefresh.setOnClickListener(this);
        } else {
            mLlMaestro.setVisibility(View.GONE);
        }

        // Indexes 0 and 1 are both read below, so at least two entries are required. With exactly
        // one activity the whole row is hidden.
        if (((DiscoveryHome) data).activitys != null && !((DiscoveryHome) data).activitys.isEmpty()
                && ((DiscoveryHome) data).activitys.size() > 1) {
            //转盘
            mRlWheel.setVisibility(View.VISIBLE);
            //左边图片
            ImageLoader.display(((DiscoveryHome) data).activitys.get(0).imageUrl, mIvWheel);
            mIvWheel.setOnClickListener(this::onWheelClick);
            //右边图片
            ImageLoader.display(((DiscoveryHome) data).activitys.get(1).imageUrl, mIvAnswer);
            // Despite its name, onRetry opens the second activity through the same banner handler
            // as the left image.
            mIvAnswer.setOnClickListener(this::onRetry);

        } else {
            mRlWheel.setVisibility(View.GONE);
        }

        // The container is cleared first so that repeated renders do not append duplicate items.
        if (((DiscoveryHome) data).lives != null && ((DiscoveryHome) data).lives.size() > 0) {
            //先清空容器
            mLlSvContainer.removeAllViews();
            mLlLive.setVisibility(View.VISIBLE);
            for (int i = 0; i < ((DiscoveryHome) data).lives.size(); i++) {
                // 动态创建直播项布局
                View item = View.inflate(AppUtils.getAppContext(), R.layout.item_home_live, null);
                TextView status = (TextView) item.findViewById(R.id.tv_time);
                TextView liveStatus = (TextView) item.findViewById(R.id.tv_status);
                // The status badge is visible only for a stream whose streamStatus is CONNECT.
                liveStatus.setVisibility(((DiscoveryHome) data).lives.get(i).streamStatus == StreamStatus.CONNECT ? View.VISIBLE : View.GONE);
                ImageView pic = (ImageView) item.findViewById(R.id.iv_picture);
                TextView title = (TextView) item.findViewById(R.id.tv_title);
                status.setText(((DiscoveryHome) data).lives.get(i).liveTimeStr);
                title.setText(((DiscoveryHome) data).lives.get(i).title);
                ImageLoader.display(((DiscoveryHome) data).lives.get(i).imageUrl, pic);
                // Hides the connector dot at the outer edges while keeping its space. With three
                // lives, item 0 hides its left dot, item 2 hides its right dot, and item 1 shows
                // both.
                item.findViewById(R.id.left_point).setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
                item.findViewById(R.id.right_point).setVisibility(i == ((DiscoveryHome) data).lives.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                //将创建的布局添加到容器中
                mLlSvContainer.addView(item);
                // A final copy of i for the lambda. onLiveClick looks the entry up again in data
                // by this index when the item is clicked.
                final int position = i;
                item.setOnClickListener(v -> onLiveClick(position, v));
            }
        } else {
            mLlLive.setVisibility(View.GONE);
        }

        if (((DiscoveryHome) data).articles != null && !((DiscoveryHome) data).articles.isEmpty()) {
            //优质文章
            mLlArticle.setVisibility(View.VISIBLE);
            mGvMessage.setAdapter(new HomeMessageAdapter(((DiscoveryHome) data).articles));
            mGvMessage.setOnItemClickListener(this::onArticleClick);
            //更多文章
            mTvArticleMore.setOnClickListener(this);
        } else {
            mLlArticle.setVisibility(View.GONE);
        }

        // 推荐活动
        if (((DiscoveryHome) data).recommend != null && !((DiscoveryHome) data).recommend.isEmpty()) {
            // The "more" link is wired only when at least one recommendation exists.
            mLlActivity.setVisibility(View.VISIBLE);
            mTvActivityMore.setOnClickListener(this);
            List<Recommend> recommends = ((DiscoveryHome) data).recommend;
            if (recommends != null) {
                // A separate copy, so the first entry can be removed for the grid without changing
                // data.recommend.
                final List<Recommend> recommendList = new ArrayList<>();
                recommendList.addAll(recommends);

                if (recommends.size() >= 1) {
                    // The first recommendation fills the large card, and the lambda below captures
                    // this object itself rather than an index.
                    Recommend recommend2 = ((DiscoveryHome) data).recommend.get(0);
                    //推荐活动
                    //图片
                    ImageLoader.display(recommend2.logo, mIvActivityPicture);
                    //多少人参加
                    mTvActivityCount.setText(AppUtils.getString(R.string.home_activity_entry, recommend2.entriesNumber));
                    //多少钱
                    mTvActivityPrice.setText(AppUtils.getString(R.string.symbol_price,
                            MoneyUtils.centsToYuan(recommend2.price)));
                    //活动名称
                    mTvActivityName.setText(recommend2.name);
                    mRlActivity.setOnClickListener(v -> onRecommendClick(recommend2, v));
                }
                // With exactly one recommendation the grid is hidden, so no adapter from an
                // earlier render stays on screen.
                if (recommends.size() > 1) {
                    mGvActivity.setVisibility(View.VISIBLE);
                    // The first entry is already in the card, so the grid shows the rest. With
                    // four recommendations, the card shows [0] and the grid's three cells map to
                    // original entries 1 to 3.
                    recommendList.remove(0);
                    //GridView--集合item
                    mGvActivity.setAdapter(new HomeActivityAdapter(recommendList));
                    // The listener is given recommendList, not data.recommend, so grid position p
                    // resolves to the same shifted entry the adapter displays.
                    mGvActivity.setOnItemClickListener((parent, view, position, id) ->
                            onActivityItemClick(recommendList, parent, view, position, id));
                } else {
                    mGvActivity.setVisibility(View.GONE);
                }
            }
        } else {
            mLlActivity.setVisibility(View.GONE);
        }

        if (((DiscoveryHome) data).pastActivitys != null && ((DiscoveryHome) data).pastActivitys.size() > 0) {
            // Cleared first for the same reason as the live row: each render rebuilds the items
            // from scratch.
            mLlReviewContainer.removeAllViews();
            mLlReview.setVisibility(View.VISIBLE);
            for (int i = 0; i < ((DiscoveryHome) data).pastActivitys.size(); i++) {
                // 动态创建直播回顾项布局
                View item = View.inflate(AppUtils.getAppContext(), R.layout.item_home_review, null);
                ImageView pic = (ImageView) item.findViewById(R.id.iv_picture);
                TextView title = (TextView) item.findViewById(R.id.tv_title);
                title.setText(((DiscoveryHome) data).pastActivitys.get(i).name);
                ImageLoader.display(((DiscoveryHome) data).pastActivitys.get(i).picture, pic);
                //将创建的布局添加到容器中
                mLlReviewContainer.addView(item);
                final int position = i;
                // Like the live items, onReviewClick resolves the entry from data by position when
                // clicked.
                item.setOnClickListener(v -> onReviewClick(position, v));
            }
        } else {
            mLlReview.setVisibility(View.GONE);
        }

        //显示城市
        mTvLocation.setText(AppUtils.getCityName());
        //下拉刷新监听器
        mSvHome.setOnRefreshListener(new HomeRefreshListener(this));
        // Listeners are set again on every render; each call replaces the previous listener
        // instead of adding one.
        mTvSearch.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mIbChat.setOnClickListener(this);
        // Scroll callbacks go to updateTitleBar so the title background follows the scroll
        // position.
        mSvHome.setScrollViewListener(this::updateTitleBar);
    }

    /* 名师专区 item点击 事件 */
    final void onMaestroClick(AdapterView parent, View view, int position, long id) {
        // The lecturer is taken from the adapter, so after a swap the click uses the newly shown
        // batch.
        Intent intent = LecturerActivity.createIntent(activity, maestroAdapter.getItem(position).lecturerId, true);
        startActivity(intent);
    }

    /* 左边图片点击 */
    void onWheelClick(View view) {
        // Passes index 0 along with the activity to the banner click handler, matching the left
        // image.
        CycleView.handleBannerClick(activity, ((DiscoveryHome) data).activitys.get(0), 0, view);
    }

    /* 右边图片点击 */
    void onRetry(View view) {
        // Passes index 1, matching the right image.
        CycleView.handleBannerClick(activity, ((DiscoveryHome) data).activitys.get(1), 1, view);
    }

    /**
     * 直播点击监听
     */
    final void onLiveClick(int position, View item) {
        // Reads the entry from the current data. Entries without a streamId do nothing on click;
        // the rest query the stream with the device id and hand the result to a
        // LiveInfoSubscriber.
        LiveInfo liveInfo = ((DiscoveryHome) data).lives.get(position);
        if (!TextUtils.isEmpty(liveInfo.streamId)) {
            LiveManager.getInstance().queryStream(new LiveInfoSubscriber(this, activity, liveInfo), liveInfo.streamId,
                    AppUtils.getDeviceId(AppUtils.getAppContext()));
        }
    }

    /* 优质文章 */
    void onArticleClick(AdapterView parent, View view, int position, long id) {
        // Position maps directly into data.articles because the grid's adapter was built from that
        // list.
        Intent intent = ArticleActivity.createIntent(activity, ((DiscoveryHome) data).articles.get(position).articleId);
        startActivity(intent);
    }

    /* 推荐活动单独一个 */
    void onRecommendClick(Recommend recommend2, View view) {
        // Uses the recommendation captured when the card was wired, not the current data.
        Intent intent = ActivityDetailActivity.createIntent(activity, recommend2.activityId);
        startActivity(intent);
    }

    /* 推荐活动集合item */
    final void onActivityItemClick(List recommends, AdapterView parent, View view, int position, long id) {
        // The list is the grid's shifted copy, so position 0 is the original second
        // recommendation.
        Intent intent = ActivityDetailActivity.createIntent(activity, ((Recommend) recommends.get(position)).activityId);
        startActivity(intent);
    }

    void onReviewClick(int position, View item) {
        // Opens the entry's visitUrl in WebActivity; the position comes from the review item's
        // index.
        startActivity(WebActivity.newIntent(activity, ((DiscoveryHome) data).pastActivitys.get(position).visitUrl));
    }

    /**
     * 随着 scrollView的滚动改变 title的 背景颜色
     */
    void updateTitleBar(int scrollX, int scrollY, int oldx, int oldy) {
        // The title becomes coloured once the scroll reaches the title area's height minus the
        // bar's height. With heights 300 and 100, scrollY 200 or more gives the top_bar colour and
        // anything less gives colour 0, which is fully transparent.
        if (scrollY - mRlTitle.getHeight() + mLlHomeTitle.getHeight() >= 0) {
            mLlHomeTitle.setBackgroundColor(getResources().getColor(R.color.top_bar));
            mLlHomeTitle.setVisibility(View.VISIBLE);
        } else {
            mLlHomeTitle.setBackgroundColor(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_chat:
                // Chat requires a login; otherwise the user is sent to LoginActivity instead.
                if (AppUtils.isLoggedIn()) {
                    navigateTo(ChatHomeActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.tv_search:
                navigateTo(HomeSearchActivity.class);
                break;
            case R.id.tv_location:
                // Request code 1000 must match the case in onActivityResult that stores the chosen
                // city.
                startActivityForResult(new Intent(activity, ChooseCityActivity.class), 1000);
                break;
            case R.id.tv_refresh:
                //刷新名师专区
                ((DiscoveryPagePresenter) presenter).loadLecturers();
                break;
            case R.id.tv_article_more:
                // The same screen opens with 0 from the article "more" link and 1 from the
                // activity one.
                startActivity(HomeHotActivity.newIntent(activity, 0));
                break;
            case R.id.tv_activity_more:
                startActivity(HomeHotActivity.newIntent(activity, 1));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. A city is stored only when both name and code are
        // non-empty, and only the label is updated; the page data is not reloaded here.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1000:
                    if (data != null) {
                        String cityName = data.getStringExtra("cityName");
                        String cityCode = data.getStringExtra("cityCode");
                        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityCode)) {
                            PreferenceUtils.putString2("cityCode", cityCode);
                            PreferenceUtils.putString2("cityName", cityName);
                            mTvLocation.setText(cityName);
                        }
                    }
                    break;
            }
        }
        // The base class still receives every result after this handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDiscoveryHome(DiscoveryHome home) {
        // Stops the refresh spinner, then sets data before renderHome, because renderHome and the
        // click handlers read the field rather than the argument.
        mSvHome.onRefreshComplete();
        this.data = home;
        renderHome(home);
    }

    @Override
    public void showLecturers(List<Lecturer> mes) {
        // A null list is ignored and the current lecturers stay on screen.
        if (mes != null) {
            maestroAdapter.setItems(mes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up unread-message changes made while the fragment was not visible.
        refreshChatIcon();
    }

    public void refreshChatIcon() {
        // Logged out or no unread messages gives the plain icon; logged in with, say, 3 unread
        // gives the prompt icon. The null check skips the update when the fields were cleared by
        // unbinding.
        int chatIconId = R.mipmap.home_chat;
        if (mIbChat != null) {
            if (AppUtils.isLoggedIn()) {
                int resId = R.mipmap.home_chat;
                if (ChatMessageHelper.getUnreadTotal() > 0) {
                    resId = R.mipmap.self_chat_message_prompt;
                }
                chatIconId = resId;
            } else {
                chatIconId = R.mipmap.home_chat;
            }
            mIbChat.setImageResource(chatIconId);
        }
    }

    @Override
    public void stopRefresh() {
        // Guarded because the presenter may call this after unbinding has nulled the field.
        if (mSvHome != null)
            mSvHome.onRefreshComplete();
    }

    /**
     * The single place that builds the presenter; override it to supply a different
     * DiscoveryPagePresenter.
     */
    protected DiscoveryPagePresenter createHomePresenter() {
        return new DiscoveryPagePresenter();
    }

}
