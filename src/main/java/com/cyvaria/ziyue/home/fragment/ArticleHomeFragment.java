/*
 * A home page that loads a VideoHome result through the LoadPagerFragment base. It shows a title
 * bar with chat and search buttons and two drop-down filters, one for type and one for sort, built
 * from the result's types and sorts lists. It embeds a VideoListFragment in fl_video.
 * onTypeItemClick and onSortItemClick update the label and selection marks, record the chosen key
 * and call videoListFragment.filter with the current type key, sort key and first-type flag. Both
 * popups are closed when the view or the fragment is destroyed, and the chat icon is refreshed on
 * resume.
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
import com.cyvaria.ziyue.article.ui.ArticleSearchActivity;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.home.feed.HomeVideoHomeContract;
import com.cyvaria.ziyue.home.feed.VideoHomePagePresenter;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.PopupItem;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleHomeFragment extends LoadPagerFragment<VideoHomePagePresenter, VideoHome> implements View.OnClickListener, HomeVideoHomeContract.VideoHomeView {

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
    @Bind(R.id.ib_search)
    ImageButton mIbSearch;
    @Bind(R.id.ll_search_condition)
    LinearLayout mLlSearchCondition;

    /**
     * Delegates to newPresenter, which a subclass can override to supply another presenter.
     */
    @Override
    protected VideoHomePagePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Reuses rootView in the same way as ArticleAllFragment: it is detached from its old parent
     * and rebound only in STATE_CONTENT.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (rootView == null) {
            v = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }
            v = rootView;
        }

        return v;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    protected void onDataLoaded(VideoHome data) {
        bindVideoHome((VideoHome) data);
    }

    /**
     * Reads this.data, not the parameter. The sort popup is built before the type popup, and each
     * popup stays null when its list is null or empty; onClick then does nothing for that row.
     */
    protected void bindVideoHome(VideoHome data) {
        mTvTitle.setText(getString(R.string.fragment_information));


        initSortPopup();
        initTypePopup();
        mIbChat.setOnClickListener(this);
        mIbSearch.setOnClickListener(this);
        mRlType.setOnClickListener(this);
        mRlSort.setOnClickListener(this);

        // The child list starts with the first type key and first sort key as its "type" and
        // "sort" arguments, and each argument is left out when its list is empty.
        videoListFragment = new VideoListFragment();
        Bundle args = new Bundle();
        if (((VideoHome) this.data).types != null && !((VideoHome) this.data).types.isEmpty()) {
            args.putString("type", ((VideoHome) this.data).types.get(0).key);
        }
        if (((VideoHome) this.data).sorts != null && !((VideoHome) this.data).sorts.isEmpty()) {
            args.putString("sort", ((VideoHome) this.data).sorts.get(0).key);
        }
        videoListFragment.setArguments(args);

        videoListFragment.setCallback(ArticleHomeRefreshCallback.create(this));
        // replace swaps out any VideoListFragment from an earlier bind instead of stacking a
        // second one in fl_video.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_video, videoListFragment).commit();
    }

    /**
     * Created anew on each bindVideoHome call; the filter choices are passed to it.
     */
    VideoListFragment videoListFragment;

    /**
     * Closes whichever popup is showing; either popup may be null when its list was empty.
     */
    public void dismissPopups() {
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

    /**
     * The two filter popups share one anchor and exclude each other: opening one first closes the
     * other, and a second click on the same row closes the open one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sort:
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
            case R.id.ib_chat:
                //判断用户是否已经登录
                if (AppUtils.isLoggedIn()) {
                    navigateTo(ChatHomeActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ib_search:
                navigateTo(ArticleSearchActivity.class);
                break;
            case R.id.rl_type:
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                if (typePopup == null) {
                    break;
                }
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                } else {
                    typePopup.setAnchorView(mLlSearchCondition);
                    typePopup.show();
                }
                break;
        }
    }

    /**
     * Stays null until a type is picked. The initial type key reaches VideoListFragment only
     * through its arguments.
     */
    private String typeKey;

    private void initTypePopup() {
        if (((VideoHome) this.data).types == null || ((VideoHome) this.data).types.isEmpty()) {
            return;
        }
        typePopup = new ListPopupWindow(AppUtils.getAppContext());
        typePopup.setModal(true);
        typePopup.setWidth(ListPopupWindow.MATCH_PARENT);
        typeItems = new ArrayList<PopupItem>();
        for (int i = 0; i < ((VideoHome) this.data).types.size(); i++) {
            PopupItem item = new PopupItem();
            item.setItemName(((VideoHome) this.data).types.get(i).value);
            if (i == 0) {
                item.setItemSelected(true);
            }
            typeItems.add(item);
        }
        // Six entries give a fixed 200 dp list that scrolls, while three entries wrap to their own
        // height.
        if (typeItems.size() > 4) {
            typePopup.setHeight(AppUtils.dp2px(200));
        } else {
            typePopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        typePopup.setAdapter(new PopupItemAdapter(typeItems));
        typePopup.setModal(true);
        typePopup.setOnItemClickListener(ArticleHomeItemClickListenerB.create(this));
    }

    private List<PopupItem> typeItems;
    private ListPopupWindow typePopup;
    /**
     * False until a type is picked, then true only when the first entry was chosen.
     */
    private boolean allTypeSelected;

    /**
     * position indexes typeItems and data.types alike, because initTypePopup built one item per
     * type in the same order. For example, position 2 shows types[2].value and sends types[2].key
     * with allTypeSelected false.
     */
    final void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        allTypeSelected = (position == 0);
        mTvType.setText(typeItems.get(position).getItemName());
        for (PopupItem item : typeItems) {
            item.setItemSelected(false);
        }
        typeItems.get(position).setItemSelected(true);
        typeKey = ((VideoHome) data).types.get(position).key;
        typePopup.dismiss();


        // The current sort key is sent as well; it is still null if no sort has been picked yet.
        videoListFragment.filter(typeKey, sortKey, allTypeSelected);
    }

    private void initSortPopup() {
        if (((VideoHome) this.data).sorts == null || ((VideoHome) this.data).sorts.isEmpty()) {
            return;
        }
        // The sort label starts as the first sort's name; the type label is not set here.
        mTvSort.setText(((VideoHome) this.data).sorts.get(0).value);
        sortPopup = new ListPopupWindow(AppUtils.getAppContext());
        sortPopup.setWidth(ListPopupWindow.MATCH_PARENT);
        sortPopup.setModal(true);
        sortItems = new ArrayList<PopupItem>();
        for (int i = 0; i < ((VideoHome) this.data).sorts.size(); i++) {
            PopupItem item = new PopupItem();
            item.setItemName(((VideoHome) this.data).sorts.get(i).value);
            if (i == 0) {
                item.setItemSelected(true);
            }
            sortItems.add(item);
        }
        if (sortItems.size() > 4) {
            sortPopup.setHeight(AppUtils.dp2px(200));
        } else {
            sortPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        sortPopup.setAdapter(new PopupItemAdapter(sortItems));
        sortPopup.setModal(true);
        sortPopup.setOnItemClickListener(ArticleHomeItemClickListenerA.create(this));
    }

    private List<PopupItem> sortItems;
    private ListPopupWindow sortPopup;
    /**
     * Stays null until a sort is picked, just like typeKey.
     */
    private String sortKey;

    /**
     * Follows onTypeItemClick for the sort list, while allTypeSelected keeps its last value.
     */
    final void onSortItemClick(AdapterView<?> parent, View view, int position, long id) {
        mTvSort.setText(sortItems.get(position).getItemName());
        for (PopupItem item : sortItems) {
            item.setItemSelected(false);
        }
        sortItems.get(position).setItemSelected(true);
        sortKey = ((VideoHome) data).sorts.get(position).key;
        sortPopup.dismiss();


        videoListFragment.filter(typeKey, sortKey, allTypeSelected);
    }

    /**
     * Closes the popups together with the view they are anchored to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissPopups();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateChatIcon();
    }

    protected VideoHomePagePresenter newPresenter() {
        return new VideoHomePagePresenter();
    }

    public void updateChatIcon() {
        // mIbChat is null before bind and after unbind, and onResume can run in either case.
        if (mIbChat == null) {
            return;
        }
        if (AppUtils.isLoggedIn()) {//1、已登录
            // With an unread total of 3 the prompt icon is shown; with 0, or when logged out, the
            // plain icon is shown.
            mIbChat.setImageResource(ChatMessageHelper.getUnreadTotal() > 0 ? R.mipmap.chat_message_prompt : R.mipmap.chat_message);
        } else {//2、未登录
            mIbChat.setImageResource(R.mipmap.chat_message);
        }
    }

}
