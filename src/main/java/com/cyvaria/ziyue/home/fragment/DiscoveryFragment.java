/*
 * Shows the discovery screen. When the VideoHome data loads, showHome fills the title bar, builds
 * three dropdown filters (type, district, sort) from that data, and puts an
 * ActivitySearchResultFragment into fl_activity to list results. Each filter keeps a PopupItem
 * list parallel to its data list. Picking a row updates the label, the selection marks and one of
 * typeKey, districtCode or sortKey, then reruns the child's search with all three keys and the
 * keyword. Clicking a filter header closes the other two popups before toggling its own. The
 * keyword comes from the key_word argument or from setKeyword, and a non-empty keyword hides the
 * title bar.
 */
package com.cyvaria.ziyue.home.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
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
import com.cyvaria.ziyue.activity.fragment.ActivitySearchResultFragment;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.home.feed.VideoHomeContract;
import com.cyvaria.ziyue.home.feed.VideoHomePresenter;
import com.cyvaria.ziyue.home.ui.DiscoverySearchActivity;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.PopupItem;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the header buttons, as the child list's SearchActionListener (see
 * onAction) and as the presenter's VideoHomeContract.View2.
 */
public class DiscoveryFragment extends LoadPagerFragment<VideoHomePresenter, VideoHome> implements View.OnClickListener, ActivitySearchResultFragment
        .SearchActionListener, VideoHomeContract.View2 {
    @Bind(R.id.ib_chat)
    ImageButton mIbChat;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ib_search)
    ImageButton mIbSearch;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.rl_type)
    RelativeLayout mRlType;
    @Bind(R.id.tv_district)
    TextView mTvDistrict;
    @Bind(R.id.rl_district)
    RelativeLayout mRlDistrict;
    @Bind(R.id.tv_sort)
    TextView mTvSort;
    @Bind(R.id.rl_sort)
    RelativeLayout mRlSort;
    @Bind(R.id.ll_search_condition)
    LinearLayout mLlSearchCondition;
    @Bind(R.id.iv_type_down)
    ImageView mIvTypeDown;
    @Bind(R.id.iv_district_down)
    ImageView mIvDistrictDown;
    @Bind(R.id.iv_sort_down)
    ImageView mIvSortDown;

    @Bind(R.id.rl_home_title)
    RelativeLayout mRlHomeTitle;


    /**
     * Stays null when the data has no types, which is why onClick and dismissPopups test it before
     * use.
     */
    private ListPopupWindow typePopup;
    /**
     * Row i mirrors data.types.get(i), so a clicked position indexes both lists directly.
     */
    private List<PopupItem> typeItems;

    private ListPopupWindow districtPopup;
    /**
     * Starts with one extra all-districts row, so row n maps to data.districts.get(n - 1).
     */
    private List<PopupItem> districtItems;

    private ListPopupWindow sortPopup;
    private List<PopupItem> sortItems;

    /**
     * These are the current filter keys sent with every search. districtCode stays null until a
     * specific district is picked, and it becomes null again when row 0 is chosen.
     */
    private String typeKey;
    private String districtCode;
    private String sortKey;


    // 视频列表fragment
    private ActivitySearchResultFragment videoListFragment;

    /**
     * Either null or the key_word argument until setKeyword replaces it. A null or empty value
     * shows the title bar.
     */
    private String keyword;

    @Override
    protected void onDataLoaded(VideoHome data) {
        // Casts and forwards, so every load, including a reload, runs the full showHome setup
        // again.
        showHome((VideoHome) data);
    }

    @Override
    protected VideoHomePresenter createPresenter() {
        // Routes through buildPresenter so a subclass can supply its own presenter by overriding
        // that one method.
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // On the first creation the superclass inflates the layout. On later calls the cached
        // rootView is reused, keeping its content.
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);

        } else {
            // A view can have only one parent, and adding one that is still attached throws. So
            // the cached view is first detached from the container it had before.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                //通知父控件ViewGroup把我这个子控件移除掉
                parent.removeView(rootView);
            }
            // Rebinds the @Bind fields onto the reused view only in the content state. In other
            // states the required lookups would throw if the content views were absent.
            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }
            view = rootView;
        }

        return view;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        // Arguments are optional. Without them keyword stays null, which counts as empty in
        // showHome.
        if (getArguments() != null) {
            keyword = getArguments().getString("key_word");
        }
    }

    protected VideoHomePresenter buildPresenter() {
        return new VideoHomePresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_discovery;
    }

    /**
     * Reads the loaded data through the inherited data field, not homeBody. The three filters are
     * built before their header listeners are set, so a click can only find a popup that exists or
     * null.
     */
    protected void showHome(VideoHome homeBody) {
        mTvTitle.setText(getString(R.string.fragment_explore));
        // Any non-empty keyword hides the title bar, for example a screen opened with a search
        // term. A null or empty keyword shows it.
        mRlHomeTitle.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);

        initDistrictFilter();
        initSortFilter();
        initTypeFilter();
        mIbChat.setOnClickListener(this);
        mIbSearch.setOnClickListener(this);
        mRlType.setOnClickListener(this);
        mRlDistrict.setOnClickListener(this);
        mRlSort.setOnClickListener(this);

        //添加视频列表fragment展示视频列表
        videoListFragment = new ActivitySearchResultFragment();
        Bundle bundle = new Bundle();
        // The list fragment starts with the first type and first sort, which matches the labels
        // the init methods set; typeKey and sortKey start from them too.
        if (((VideoHome) data).types != null && !((VideoHome) data).types.isEmpty()) {
            typeKey = ((VideoHome) data).types.get(0).key;
            bundle.putString("activity_tag_type", typeKey);
        }

        if (((VideoHome) data).sorts != null && !((VideoHome) data).sorts.isEmpty()) {
            sortKey = ((VideoHome) data).sorts.get(0).key;
            bundle.putString("activity_sort_type", sortKey);
        }
        // Passed even when null, so the child fragment always receives the key.
        bundle.putString("key_word", keyword);
        videoListFragment.setArguments(bundle);
        videoListFragment.setActionListener(this);
        android.support.v4.app.FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace swaps out whatever fragment an earlier showHome put in fl_activity, so repeated
        // loads don't stack two lists.
        transaction.replace(R.id.fl_activity, videoListFragment).commit();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_chat:
                // The chat screen needs a login. Without one, the user gets the toast and is sent
                // to LoginActivity.
                if (AppUtils.isLoggedIn()) {
                    navigateTo(ChatHomeActivity.class);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ib_search:
                // Opens the separate search screen with a null argument, not the current keyword.
                startActivity(DiscoverySearchActivity.newIntent(activity, null));
                break;
            case R.id.rl_type:
                //维持popup互斥
                if (districtPopup != null && districtPopup.isShowing()) {
                    districtPopup.dismiss();
                }
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                // A null popup means the data had no types. The click then only closes the other
                // popups.
                if (typePopup == null) {
                    break;
                }
                // Toggles the popup: a second click on the same header closes it. Anchoring to the
                // whole condition bar places the full-width list below all three headers.
                if (typePopup.isShowing()) {
                    typePopup.dismiss();

                } else {
                    typePopup.setAnchorView(mLlSearchCondition);
                    typePopup.show();
                }
                break;
            case R.id.rl_district:
                //维持popup互斥
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                if (districtPopup == null) {
                    break;
                }
                if (districtPopup.isShowing()) {
                    districtPopup.dismiss();
                } else {
                    districtPopup.setAnchorView(mLlSearchCondition);
                    districtPopup.show();

                }
                break;
            case R.id.rl_sort:
                //维持popup互斥
                if (districtPopup != null && districtPopup.isShowing()) {
                    districtPopup.dismiss();
                }
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                if (sortPopup == null) {
                    break;
                }
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.setAnchorView(mLlSearchCondition);
                    sortPopup.show();
                }
                break;
        }
    }


    //<editor-fold desc="初始化类型筛选Popup">
    private void initTypeFilter() {
        if (((VideoHome) data).types == null || ((VideoHome) data).types.isEmpty()) {
            return;
        }
        //默认第一项
        mTvType.setText(((VideoHome) data).types.get(0).value);

        // Uses the application context, so the popup is not tied to this fragment's activity
        // instance.
        typePopup = new ListPopupWindow(AppUtils.getAppContext());
        typePopup.setModal(true);
        typePopup.setWidth(ListPopupWindow.MATCH_PARENT);

        typeItems = new ArrayList<>();
        for (int i = 0; i < ((VideoHome) data).types.size(); i++) {
            PopupItem item = new PopupItem();
            item.setItemName(((VideoHome) data).types.get(i).value);
            // Only the first row starts selected, matching the label set above and the typeKey
            // that showHome takes from types.get(0).
            if (i == 0) {
                item.setItemSelected(true);
            }
            typeItems.add(item);
        }

        // 当item总数大于四个时,高度设置为200dp
        if (typeItems.size() > 4) {
            typePopup.setHeight(AppUtils.dp2px(200));
        } else {
            typePopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        typePopup.setAdapter(new PopupItemAdapter(typeItems));
        typePopup.setModal(true);
        // Forwards the clicked position to onTypeSelected, which indexes typeItems and data.types
        // with it.
        typePopup.setOnItemClickListener((parent, view, position, id) -> onTypeSelected(parent, view, position, id));
    }


    /**
     * Clears every selection mark and sets only the picked row, then reruns the search with all
     * three current filters and the current keyword.
     */
    final void onTypeSelected(AdapterView parent, View view, int position, long id) {
        mTvType.setText(typeItems.get(position).getItemName());
        for (PopupItem item : typeItems) {
            item.setItemSelected(false);
        }
        typeItems.get(position).setItemSelected(true);
        // position maps straight into data.types because typeItems has no extra leading row.
        typeKey = ((VideoHome) data).types.get(position).key;
        // The popup is dismissed before the search starts, so the reload is never hidden behind an
        // open list.
        typePopup.dismiss();

        //更换条件后重新获取数据
        videoListFragment.search(keyword, typeKey, districtCode, sortKey);
    }
//</editor-fold>

    //<editor-fold desc="初始化地点筛选Popup">
    private void initDistrictFilter() {
        // With no districts, districtPopup stays null and the district label keeps its layout
        // text.
        if (((VideoHome) data).districts == null || ((VideoHome) data).districts.isEmpty()) {
            return;
        }

        //默认"全部区域"
        mTvDistrict.setText("全部区域");

        districtPopup = new ListPopupWindow(AppUtils.getAppContext());
        districtPopup.setModal(true);
        districtPopup.setWidth(ListPopupWindow.MATCH_PARENT);

        districtItems = new ArrayList<>();
        {
            // This synthetic first row has no entry in data.districts and stands for no district
            // filter. It starts selected, matching districtCode's initial null.
            PopupItem item = new PopupItem();
            item.setItemName("全部区域");
            item.setItemSelected(true);
            districtItems.add(item);
        }
        for (int i = 0; i < ((VideoHome) data).districts.size(); i++) {
            PopupItem item = new PopupItem();
            item.setItemName(((VideoHome) data).districts.get(i).name);
            districtItems.add(item);
        }

        // 当item总数大于四个时,高度设置为200dp
        if (districtItems.size() > 4) {
            districtPopup.setHeight(AppUtils.dp2px(200));
        } else {
            districtPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        districtPopup.setAdapter(new PopupItemAdapter(districtItems));
        districtPopup.setModal(true);
        districtPopup.setOnItemClickListener((parent, view, position, id) -> onDistrictSelected(parent, view, position, id));
    }


    /**
     * Same flow as onTypeSelected, except that the leading all-districts row shifts the index into
     * data.districts by one.
     */
    final void onDistrictSelected(AdapterView parent, View view, int position, long id) {
        mTvDistrict.setText(districtItems.get(position).getItemName());
        for (PopupItem item : districtItems) {
            item.setItemSelected(false);
        }
        districtItems.get(position).setItemSelected(true);
        // Position 0 clears the filter to null. Position 3 takes data.districts.get(2).code,
        // because row 3 is the third real district.
        districtCode = position == 0 ? null : ((VideoHome) data).districts.get(position - 1).code;
        districtPopup.dismiss();
        //更换条件后重新获取数据
        videoListFragment.search(keyword, typeKey, districtCode, sortKey);
    }
//</editor-fold>

    //<editor-fold desc="初始化排序Popup">
    private void initSortFilter() {
        // With no sorts, sortPopup stays null and sortKey is never set by showHome, so searches
        // get its null.
        if (((VideoHome) data).sorts == null || ((VideoHome) data).sorts.isEmpty()) {
            return;
        }
        //默认第一项
        mTvSort.setText(((VideoHome) data).sorts.get(0).value);

        sortPopup = new ListPopupWindow(AppUtils.getAppContext());
        sortPopup.setWidth(ListPopupWindow.MATCH_PARENT);
        sortPopup.setModal(true);

        sortItems = new ArrayList<>();
        for (int i = 0; i < ((VideoHome) data).sorts.size(); i++) {
            PopupItem item = new PopupItem();
            item.setItemName(((VideoHome) data).sorts.get(i).value);
            // Only the first row starts selected, matching the label above and the sortKey that
            // showHome takes from sorts.get(0).
            if (i == 0) {
                item.setItemSelected(true);
            }
            sortItems.add(item);
        }

        // 当item总数大于四个时,高度设置为200dp
        if (sortItems.size() > 4) {
            sortPopup.setHeight(AppUtils.dp2px(200));
        } else {
            sortPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        sortPopup.setAdapter(new PopupItemAdapter(sortItems));
        sortPopup.setModal(true);
        sortPopup.setOnItemClickListener((parent, view, position, id) -> onSortSelected(parent, view, position, id));
    }


    /**
     * Same flow as onTypeSelected. sortItems has no extra row, so position indexes data.sorts
     * directly.
     */
    final void onSortSelected(AdapterView parent, View view, int position, long id) {
        mTvSort.setText(sortItems.get(position).getItemName());
        for (PopupItem item : sortItems) {
            item.setItemSelected(false);
        }
        sortItems.get(position).setItemSelected(true);
        sortKey = ((VideoHome) data).sorts.get(position).key;
        sortPopup.dismiss();

        //更换条件后重新获取数据
        videoListFragment.search(keyword, typeKey, districtCode, sortKey);
    }

    //</editor-fold>

    //for chat message
    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, so unread counts that changed on
        // the chat screen show on return.
        refreshChatIcon();
    }

    /**
     * Public so other code can refresh the icon. The null check skips the work while mIbChat is
     * unbound, for example after the binder's unbind.
     */
    public void refreshChatIcon() {
        if (mIbChat != null) {
            if (AppUtils.isLoggedIn()) {
                // A logged-in user with one or more unread messages gets the prompt icon. Zero
                // unread messages, or no login, gives the plain icon.
                mIbChat.setImageResource(ChatMessageHelper.getUnreadTotal() > 0 ? R.mipmap.chat_message_prompt : R.mipmap.chat_message);
            } else {
                mIbChat.setImageResource(R.mipmap.chat_message);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes any open popup when the view goes away, so no popup outlives the view it is
        // anchored to.
        dismissPopups();
    }

    @Override
    public void onAction() {
        dismissPopups();
    }


    /**
     * Each popup is checked separately because any of them may be null when the data lacked that
     * filter.
     */
    public void dismissPopups() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }

        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (districtPopup != null && districtPopup.isShowing()) {
            districtPopup.dismiss();
        }
    }


    /**
     * Keeps the current type, district and sort filters and reruns only the keyword. It needs
     * showHome to have run first, because videoListFragment is created there.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        videoListFragment.search(this.keyword, typeKey, districtCode, sortKey);
    }
}
