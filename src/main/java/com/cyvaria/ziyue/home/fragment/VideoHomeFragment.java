/*
 * Video home screen: a title bar with search and chat buttons, two filter rows for type and sort,
 * and a child VideoTagListFragment that holds the list. When the base class delivers a VideoHome,
 * initHomeView builds a drop-down ListPopupWindow for each non-empty option list. It then starts
 * the child with the first type and sort keys as arguments. Picking an option updates the label
 * and the tick, records the option's key and calls filterVideos on the child. That call passes the
 * current type key, sort key and whether the first type is chosen. Opening one popup closes the
 * other, and both are dismissed when the view or the fragment is destroyed.
 */
package com.cyvaria.ziyue.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.cyvaria.ziyue.activity.adapter.PopupItemAdapter;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.home.feed.HomeVideoContract;
import com.cyvaria.ziyue.home.feed.HomeVideoListPresenter;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.PopupItem;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.VideoSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoHomeFragment extends LoadPagerFragment<HomeVideoListPresenter, VideoHome> implements View.OnClickListener, HomeVideoContract.HomeVideoView {

    @Bind(R.id.ib_search)
    ImageButton mIbSearch;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ib_chat)
    ImageButton mIbChat;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.iv_type_down)
    ImageView mIvTypeDown;
    @Bind(R.id.rl_type)
    RelativeLayout mRlType;
    @Bind(R.id.tv_sort)
    TextView mTvSort;
    @Bind(R.id.iv_sort_down)
    ImageView mIvSortDown;
    @Bind(R.id.rl_sort)
    RelativeLayout mRlSort;
    @Bind(R.id.ll_search_condition)
    LinearLayout mLlSearchCondition;

    /**
     * Each popup, and its item list, stays null when its option list in the data was null or
     * empty.
     */
    private ListPopupWindow sortPopup;
    private List<PopupItem> sortItems;
    private ListPopupWindow typePopup;
    private List<PopupItem> typeItems;

    /**
     * Keys of the latest picks. Each stays null until its popup has been used, because the first
     * keys reach the child only through its arguments.
     */
    private String typeKey;
    private String sortKey;


    /**
     * True only while the first type entry is picked. It starts false, and only onTypeSelected
     * changes it.
     */
    private boolean isAllType;

    public VideoHomeFragment() {
        // Required empty public constructor
    }

    @Override
    protected void onDataLoaded(VideoHome data) {
        initHomeView((VideoHome) data);
    }

    @Override
    protected HomeVideoListPresenter createPresenter() {
        return createHomeVideoPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The first creation goes through the base class. Later calls reuse the kept rootView.
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A view can have only one parent, so the kept root is detached from its old container
            // before it is returned to be attached again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Views are bound again only in the content state; other states keep the current fields.
            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }
            view = rootView;
        }
        return view;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_video;
    }

    private VideoTagListFragment videoListFragment;

    protected void initHomeView(VideoHome data) {
        mTvTitle.setText(getString(R.string.fragment_video));
        // Both setups read this.data rather than the parameter, so this.data must already hold the
        // loaded VideoHome.
        setupSortFilter();
        setupTypeFilter();
        mIbChat.setOnClickListener(this);
        mIbSearch.setOnClickListener(this);
        mRlType.setOnClickListener(this);
        mRlSort.setOnClickListener(this);

        // A new child is created on each load and replaces whatever fl_video holds.
        videoListFragment = new VideoTagListFragment();
        Bundle bundle = new Bundle();
        // A key goes into the arguments only when its list is non-empty. With no types, the bundle
        // has no "type" entry.
        if (((VideoHome) this.data).types != null && !((VideoHome) this.data).types.isEmpty()) {
            bundle.putString("type", ((VideoHome) this.data).types.get(0).key);
        }
        if (((VideoHome) this.data).sorts != null && !((VideoHome) this.data).sorts.isEmpty()) {
            bundle.putString("sort", ((VideoHome) this.data).sorts.get(0).key);
        }
        videoListFragment.setArguments(bundle);
        videoListFragment.setListener(VideoHomeRefreshCallback.create(this));
        getChildFragmentManager().beginTransaction().replace(R.id.fl_video, videoListFragment).commit();


    }


    public void dismissPopups() {
        // The null checks cover option lists that were empty, for which no popup exists, so this
        // can be called at any point, and more than once.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopups();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sort:
                // Opening one filter closes the other one first.
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                // A second tap on the same row closes its popup. If no popup was built because the
                // list was empty, the tap does nothing.
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else if (sortPopup != null) {
                    sortPopup.setAnchorView(mLlSearchCondition);
                    sortPopup.show();
                }
                break;
            case R.id.ib_chat:
                // Chat opens only for a logged-in user. Everyone else is sent to the login screen.
                if (AppUtils.isLoggedIn()) {
                    navigateTo(ChatHomeActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ib_search:
                navigateTo(VideoSearchActivity.class);
                break;
            case R.id.rl_type:
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                } else if (typePopup != null) {
                    typePopup.setAnchorView(mLlSearchCondition);
                    typePopup.show();
                }
                break;
        }
    }

    private void setupTypeFilter() {
        if (((VideoHome) this.data).types != null && !((VideoHome) this.data).types.isEmpty()) {
            mTvType.setText(((VideoHome) this.data).types.get(0).value);
            // The popup is built with the application context. A width of -1 is MATCH_PARENT.
            typePopup = new ListPopupWindow(AppUtils.getAppContext());
            typePopup.setModal(true);
            typePopup.setWidth(-1);
            typeItems = new ArrayList<>();
            for (int i = 0; i < ((VideoHome) this.data).types.size(); i++) {
                PopupItem item = new PopupItem();
                item.setItemName(((VideoHome) this.data).types.get(i).value);
                // Only the first option starts ticked, matching the label set above.
                if (i == 0) {
                    item.setItemSelected(true);
                }
                typeItems.add(item);
            }
            // More than four options get a fixed 200dp height, and four or fewer use -2, which is
            // WRAP_CONTENT. For example, 5 types give 200dp and 3 types wrap.
            if (typeItems.size() > 4) {
                typePopup.setHeight(AppUtils.dp2px(200));
            } else {
                typePopup.setHeight(-2);
            }
            typePopup.setAdapter(new PopupItemAdapter(typeItems));
            typePopup.setModal(true);
            typePopup.setOnItemClickListener(VideoHomeItemClickListenerB.create(this));
        }
    }

    final void onTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        // isAllType is true only for the first entry in the list.
        isAllType = position == 0;
        mTvType.setText(typeItems.get(position).getItemName());
        // Every tick is cleared before the picked one is set, so only one entry is marked.
        for (PopupItem item : typeItems) {
            item.setItemSelected(false);
        }
        typeItems.get(position).setItemSelected(true);
        // Popup positions match types indexes because typeItems was built from types in the same
        // order.
        typeKey = ((VideoHome) this.data).types.get(position).key;
        typePopup.dismiss();
        // sortKey is still null here if no sort has been picked yet.
        videoListFragment.filterVideos(typeKey, sortKey, isAllType);
    }

    private void setupSortFilter() {
        if (((VideoHome) this.data).sorts != null && !((VideoHome) this.data).sorts.isEmpty()) {
            mTvSort.setText(((VideoHome) this.data).sorts.get(0).value);
            sortPopup = new ListPopupWindow(AppUtils.getAppContext());
            sortPopup.setWidth(-1);
            sortPopup.setModal(true);
            sortItems = new ArrayList<>();
            // The same order rule holds here: sortItems index i is built from sorts index i.
            for (int i = 0; i < ((VideoHome) this.data).sorts.size(); i++) {
                PopupItem item = new PopupItem();
                item.setItemName(((VideoHome) this.data).sorts.get(i).value);
                if (i == 0) {
                    item.setItemSelected(true);
                }
                sortItems.add(item);
            }
            // The height rule matches the type popup: more than four options give 200dp, and fewer
            // wrap their content.
            if (sortItems.size() > 4) {
                sortPopup.setHeight(AppUtils.dp2px(200));
            } else {
                sortPopup.setHeight(-2);
            }
            sortPopup.setAdapter(new PopupItemAdapter(sortItems));
            sortPopup.setModal(true);
            sortPopup.setOnItemClickListener(VideoHomeItemClickListenerA.create(this));
        }
    }

    final void onSortSelected(AdapterView<?> parent, View view, int position, long id) {
        mTvSort.setText(sortItems.get(position).getItemName());
        for (PopupItem item : sortItems) {
            item.setItemSelected(false);
        }
        sortItems.get(position).setItemSelected(true);
        // The key is read from sorts at the popup position, which lines up because sortItems was
        // built in the same order.
        sortKey = ((VideoHome) this.data).sorts.get(position).key;
        sortPopup.dismiss();
        // Passes typeKey and isAllType from the last type pick, which are null and false if no
        // type has been picked.
        videoListFragment.filterVideos(typeKey, sortKey, isAllType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Popups are also closed when only the view is torn down, so none stays showing over a
        // view that is gone.
        dismissPopups();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is re-evaluated on every resume, so login changes and unread counts made
        // elsewhere show on return.
        refreshChatIcon();
    }

    protected HomeVideoListPresenter createHomeVideoPresenter() {
        return new HomeVideoListPresenter();
    }

    public void refreshChatIcon() {
        int defaultIcon = R.mipmap.chat_message;
        // mIbChat is null until ButterKnife binds the views, for example when the fragment is not
        // in the content state.
        if (mIbChat != null) {
            if (AppUtils.isLoggedIn()) {
                // A logged-in user with at least one unread message gets the prompt icon. Every
                // other case gets the plain icon.
                mIbChat.setImageResource(ChatMessageHelper.getUnreadTotal() > 0 ? R.mipmap.chat_message_prompt : defaultIcon);
            } else {
                mIbChat.setImageResource(R.mipmap.chat_message);
            }
        }
    }
}
