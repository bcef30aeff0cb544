/*
 * Shows the organization's activities in a pull-to-refresh list that pages through
 * AgentManager.getAgentActivities ten rows at a time. The adapter is bound to the activities list.
 * loadPage's subscriber clears that list for page 1 and appends to it for later pages, then
 * notifies the adapter. currentPage and totalPages, set from each answer, decide whether a pull-up
 * asks for the next page or only reports that none is left.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.OrganizationActivityAdapter;
import com.cyvaria.ziyue.http.AgentManager;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构(代理人)发布的活动列表，每行显示签到完成率；下拉刷新第一页，上拉加载下一页
 */
public class ActivityListFragment extends BaseFragment {

    private static final int PAGE_SIZE = 10;

    private PullToRefreshListView mPrlv;
    private OrganizationActivityAdapter adapter;
    private final List<ActiveModel> activities = new ArrayList<>();

    // 当前页码(从1开始)
    private int currentPage = 1;
    /**
     * Zero until the first answer; a pull-up before then finds 2 > 0 and only shows the no-more
     * message.
     */
    private int totalPages;

    @Override
    public View createView() {
        return View.inflate(getActivity(), R.layout.fragment_list_pager, null);
    }

    @Override
    public void init() {
        mPrlv = (PullToRefreshListView) rootView.findViewById(R.id.prlv_list_pager);
        // BOTH enables pull-down and pull-up, which reach the two callbacks set in initListeners.
        mPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new OrganizationActivityAdapter(activities);
        mPrlv.setAdapter(adapter);
        loadPage(1);
    }

    @Override
    protected void initListeners() {
        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after page 2 of 3 a pull-up asks for page 3; after page 3, 4 > 3, so
                // only the message is shown.
                if (currentPage + 1 <= totalPages) {
                    loadPage(currentPage + 1);
                } else {
                    // 等上拉手势结束后再收起
                    AppUtils.postRunnableDelayed(() -> showNoMoreData(), 0);
                }
            }
        });
    }

    private void showNoMoreData() {
        // The pull-up has put the list in refreshing state; this ends that state even though no
        // request was made.
        mPrlv.onRefreshComplete();
        Toast.makeText(AppUtils.getAppContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
    }

    /**
     * 第一页替换列表，之后的页追加到列表后面
     */
    void loadPage(final int page) {
        AgentManager.getInstance().getAgentActivities(new ApiSubscriber<HttpListResult<ActiveModel>>() {
            @Override
            public void onNext(HttpListResult<ActiveModel> result) {
                // Old rows stay on screen until page 1 answers, then are replaced in a single
                // notify.
                if (page == 1) {
                    activities.clear();
                }
                if (result != null) {
                    if (result.list != null) {
                        activities.addAll(result.list);
                    }
                    totalPages = result.totalPages;
                }
                // currentPage advances even when result is null, so the next pull-up asks for the
                // page after this one.
                currentPage = page;
                adapter.notifyDataSetChanged();
                // The refresh indicator is only closed while rootView is set.
                if (rootView != null) {
                    mPrlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page leaves currentPage and the rows unchanged, so the next pull asks
                // for the same page again.
                super.onError(e);
                if (rootView != null) {
                    mPrlv.onRefreshComplete();
                }
            }
        }, page, PAGE_SIZE);
    }
}
