/*
 * Lists activities that match a search. Keyword, tag type and sort type come from the arguments
 * and seed an ActivityPresenter, and search reruns the query with new filters. Each loaded page
 * goes through showResults, which installs the click and touch listeners. Any click or touch first
 * notifies an optional SearchActionListener, and a click then opens the detail screen. The root
 * view is kept and reattached on later onCreateView calls.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.adapter.TagAdapter;
import com.cyvaria.ziyue.activity.presenter.ActiveContract;
import com.cyvaria.ziyue.activity.presenter.ActivityPresenter;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.model.ActiveModel;

import java.util.List;

public class ActivitySearchResultFragment extends LoadListPagerFragment<ActivityPresenter, ActiveModel> implements
        ActiveContract.ActiveContractView {


    private String keyword, tagType;
    private String sortType;
    private SearchActionListener actionListener;

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(keyword, tagType, null, sortType);
    }

    // 已有根视图时从旧父容器移除后复用
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A view can have only one parent, so the cached root must leave its old container
            // before it is returned; adding it while still attached throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

            // Bindings are restored only in STATE_CONTENT; in any other state the reused root is
            // returned without rebinding.
            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }

            view = rootView;
        }
        return view;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_activity_search_result;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle arguments = getArguments();
        if (null != arguments) {
            keyword = arguments.getString("key_word");
            tagType = arguments.getString("activity_tag_type");
            sortType = arguments.getString("activity_sort_type");
        }
    }

    @Override
    protected ListAdapter createAdapter(List<ActiveModel> dataList) {
        return new TagAdapter(dataList);
    }

    @Override
    protected void onDataLoaded(ActiveModel data) {
        showResults((ActiveModel) data);
    }

    protected void showResults(ActiveModel activities) {
        // Runs on every page load, so the click and touch listeners are replaced each time, and
        // the list dividers are set to zero height.
        super.onDataLoaded(activities);
        // 注册点击事件
        mPrlv.setOnItemClickListener(SearchItemClickListener.create(this));
        ((ListView) mPrlv.getRefreshableView()).setOnTouchListener(SearchTouchListener.create(this));
        ((ListView) mPrlv.getRefreshableView()).setDividerHeight(0);
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (null != actionListener) {
            actionListener.onAction();
        }
        // List positions include header views, so their count is subtracted to index dataList;
        // e.g. with one header, position 3 opens dataList.get(2).
        startActivity(ActivityDetailActivity.createIntent(activity, dataList.get(position - ((ListView) mPrlv.getRefreshableView())
                .getHeaderViewsCount()).activityId));
    }

    final boolean onTouch(View v, MotionEvent event) {
        if (null != actionListener) {
            actionListener.onAction();
        }
        // Returns false so the list still receives the touch for scrolling and clicks.
        return false;
    }


    public void search(String districtName, String keyword, String time, String sort) {
        // The parameters shadow the fields, so keyword and sortType from the arguments stay
        // unchanged, and getEmptyImageRes still tests the original keyword.
        presenter.refreshActives(districtName, keyword, time, sort);
    }

    @Override
    protected int getEmptyImageRes() {
        // A null or empty keyword keeps the base empty image; any other keyword shows
        // search_empty.
        return TextUtils.isEmpty(keyword) ? super.getEmptyImageRes() : R.mipmap.search_empty;
    }

    public void setActionListener(SearchActionListener actionListener) {
        this.actionListener = actionListener;
    }

    static void dispatchItemClick(ActivitySearchResultFragment fragment, AdapterView adapterView, View view, int position, long id) {
        fragment.onItemClick(adapterView, view, position, id);
    }

    public interface SearchActionListener {
        void onAction();
    }

}
