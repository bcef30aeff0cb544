/*
 * Lists leave requests page by page in a pull-to-refresh list, filtered by the entry chosen in a
 * popup. The popup offers received leaves, one entry per child of the user, and sent leaves. Every
 * load goes through loadLeaves, which keeps pageIndex and pageCount and hands the reply to
 * LeaveListCallback together with the notice type and whether it was a next-page load. The static
 * needsRefresh flag lets another screen ask for a reload the next time this one resumes.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.LeaveAdapter;
import com.cyvaria.ziyue.api.ChildListApi;
import com.cyvaria.ziyue.api.LeaveRequest;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.LeaveModel;
import com.cyvaria.ziyue.model.LeaveResult;
import com.cyvaria.ziyue.model.PullSelectModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PrefUtils;
import com.cyvaria.ziyue.view.PullSelectPopup;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class LeaveActivity extends BaseActivity implements View.OnClickListener, PullSelectPopup.PullSelectListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Static, so another screen can set it without holding a reference. onResume reloads and then
     * clears it.
     */
    public static boolean needsRefresh = false;
    @Bind(R.id.lv_leave)
    PullToRefreshListView mListView;
    LeaveAdapter leaveAdapter;
    @Bind(R.id.tv_operator)
    TextView      mTvOperator;
    @Bind(R.id.tv_top_title)
    TextView      mTvTopTitle;
    @Bind(R.id.tv_bottom_title)
    TextView      mTvBottomTitle;

    List<LeaveModel> leaves;
    /**
     * The page last requested, starting at 1. A fresh load resets it to 1; a next-page load raises
     * it by one.
     */
    private int                pageIndex      = 1;
    /**
     * The highest page a next-page load may reach. While it is 0, every pull-up finds no further
     * page.
     */
    int pageCount = 0;
    private PullSelectModel    selectedItem;
    private PullSelectPopup    selectPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.need_leave));
        mTvTopTitle.setText(getString(R.string.leave));
        mTvBottomTitle.setText(getString(R.string.my_receiver));
        initPullToRefresh();
    }

    @Override
    protected void initData() {
        // The first load asks for received leaves ("0") with no child filter, matching the popup's
        // default entry.
        loadLeaves("0", "", false, false);
        loadChildren();
        PrefUtils.putBoolean("is_leave_prompt", false);
    }

    private void loadChildren() {
        new ChildListApi<>(AppUtils.getUserId()).load(new ChildListCallback(this));
    }

    /**
     * For children Tom and Ann this builds four entries in order: "我接收的" (type 0, current), "
     * Tom" and "    Ann" (type 1 with their ids), and "我发送的" (type 1, empty childId).
     */
    void buildSelectItems(List<Child> children) {
        List<PullSelectModel> selectModels = new ArrayList<PullSelectModel>();
        PullSelectModel receive = new PullSelectModel();
        receive.childName = "我接收的";
        receive.noticeType = 0;
        receive.isCurrentItem = true;
        selectModels.add(receive);
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                PullSelectModel childModel = new PullSelectModel();
                // The leading spaces indent child names under the received entry in the popup.
                childModel.childName = "    " + children.get(i).name;
                childModel.childId = children.get(i).id;
                childModel.noticeType = 1;
                childModel.isCurrentItem = false;
                selectModels.add(childModel);
            }
        }

        PullSelectModel send = new PullSelectModel();
        send.childName = "我发送的";
        send.childId = "";
        // The sent entry shares type 1 with the child entries; only its empty childId tells them
        // apart in the request.
        send.noticeType = 1;
        send.isCurrentItem = false;
        selectModels.add(send);
        selectPopup = new PullSelectPopup(this, selectModels);
        selectPopup.setPullSelectListener(this);
    }


    @Override
    protected void initListeners() {
        mTvOperator.setOnClickListener(this);
        findViewById(R.id.rl_pull_select).setOnClickListener(this);
    }

    private void initPullToRefresh() {
        // Mode BOTH enables pull-down refresh and pull-up loading; the labels below change only
        // the pull-up footer.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mListView.setOnRefreshListener(this);
    }

    /**
     * hasLoading is true when the pull gesture already shows progress, so no loading dialog is
     * opened. hasMore chooses between reloading page 1 and moving on to the next page.
     */
    private void loadLeaves(String noticeType, String childId, boolean hasLoading, boolean hasMore) {
        if (!hasLoading)
            AppUtils.showLoading((Context) this);
        if (!hasMore) {
            pageIndex = 1;
        } else {
            // no further page: only end the refresh animation
            if (pageIndex + 1 > pageCount) {
                // Ending the refresh through a posted task, rather than directly, lets the pull
                // gesture finish before it is stopped.
                AppUtils.postDelayed(new StopRefreshTask(this), 0L);
                return;
            } else {
                pageIndex = pageIndex + 1;
            }
        }

        // With pageIndex 2 and pageCount 3, a pull-up requests page 3 of 10 items. The next
        // pull-up finds 4 > 3 and sends no request.
        new LeaveRequest<>().load(AppUtils.getUserId(), childId, pageIndex, 10, noticeType, new LeaveListCallback(this, noticeType, hasMore));
    }

    /**
     * Every item in the result is tagged as received only for notice type "0". Any other type
     * marks all items as sent.
     */
    void applyReceiveState(String noticeType, LeaveResult leaveResult) {
        if ("0".equals(noticeType)) {
            for (LeaveModel leaveModel : leaveResult.list) {
                leaveModel.isReceive = true;
            }
        } else {
            for (LeaveModel leaveModel : leaveResult.list) {
                leaveModel.isReceive = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                Intent intent = new Intent(this, AskForLeaveActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_pull_select:
                if (selectPopup != null) {
                    selectPopup.show(v);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(int index, PullSelectModel selectModel) {
        this.selectedItem = selectModel;
        // The popup's numeric type is turned into the string form the request uses: 0 becomes "0"
        // and anything else becomes "1".
        loadLeaves(selectedItem.noticeType == 0 ? "0" : "1", selectedItem.childId, false, false);
        mTvBottomTitle.setText(selectModel.childName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no selection yet, the reload falls back to received leaves and the default title.
        if (needsRefresh) {
            if (selectedItem != null) {
                loadLeaves(selectedItem.noticeType == 0 ? "0" : "1", selectedItem.childId, false, false);
                mTvBottomTitle.setText(selectedItem.childName);
            } else {
                loadLeaves("0", "", false, false);
                mTvBottomTitle.setText("我接收的");
            }
            needsRefresh = false;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (selectedItem != null) {
            // Pull-down passes hasLoading=true, because the list's own header already shows
            // progress, and hasMore=false, which restarts at page 1.
            loadLeaves(selectedItem.noticeType == 0 ? "0" : "1", selectedItem.childId, true, false);
            mTvBottomTitle.setText(selectedItem.childName);
        }  else {
            loadLeaves("0", "", true, false);
            mTvBottomTitle.setText("我接收的");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (selectedItem != null) {
            // Pull-up asks for the next page of the current filter; loadLeaves stops early when
            // pageCount is reached.
            loadLeaves(selectedItem.noticeType == 0 ? "0" : "1", selectedItem.childId, true, true);
            mTvBottomTitle.setText(selectedItem.childName);
        }else {
            loadLeaves("0", "", true, true);
            mTvBottomTitle.setText("我接收的");
        }
    }

}
