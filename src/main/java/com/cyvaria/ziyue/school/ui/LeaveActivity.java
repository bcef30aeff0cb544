/*
 * Lists leave requests in pages of ten. These are either requests the user sent, optionally
 * filtered by a child, or, for teachers, requests received. loadLeaves is the single entry point:
 * the initial load, popup choices, resume with shouldRefresh and pull-down all start at page 1,
 * while pull-up advances pageIndex until pageCount is reached. Results go to LeaveListSubscriber,
 * and the child list from ChildManager reaches LeaveChildrenSubscriber, while buildSelectList
 * builds the filter popup. selectedModel remembers the last popup choice so that refreshes repeat
 * the same query; while it is null, the default sent list is used.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.LeaveAdapter;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.LeaveModel;
import com.cyvaria.ziyue.model.PullSelectModel;
import com.cyvaria.ziyue.school.api.LeaveService;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.utils.RoleUtils;
import com.cyvaria.ziyue.view.PullSelectPopup;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假列表
 */
public class LeaveActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, PullSelectPopup.OnPullSelectListener {

    @Bind(R.id.lv_leave)
    PullToRefreshListView mListView;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.tv_bottom_title)
    TextView mTvBottomTitle;

    /**
     * These values are passed as genre. RECEIVED_TYPE matches the "0" test in setReceiveFlags.
     */
    public static final String SENT_TYPE = "1";
    public static final String RECEIVED_TYPE = "0";

    private PullSelectPopup selectPopup;

    private PullSelectModel selectedModel;
    /**
     * One-based page number of the last page loaded; reset to 1 on every fresh load.
     */
    int pageIndex = 1;
    /**
     * Total pages known for the current query. While it is 0 no load-more request is ever sent,
     * because pageIndex + 1 is at least 2.
     */
    int pageCount = 0;
    LeaveAdapter adapter;
    List<LeaveModel> leaveList;

    /**
     * Static and public, so any code can set it. The next onResume of this activity reloads the
     * current query and then clears it, and the value is shared by every instance.
     */
    public static boolean shouldRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Shown here first; initData then hides it again for anyone who is not a parent.
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.need_leave));
        mTvTopTitle.setText(getString(R.string.leave));
        mTvBottomTitle.setText("我发送的");

        initPullToRefresh();
    }

    @Override
    protected void initData() {
        // The first load shows page 1 of the sent list with an empty student filter.
        loadLeaves(SENT_TYPE, "", false, false);
        loadChildList();
        //清除请假状态提醒标记
        PreferenceUtils.putBoolean2("is_leave_prompt", false);
        mTvOperator.setVisibility(RoleUtils.isParent() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        mTvOperator.setOnClickListener(this);
        findViewById(R.id.rl_pull_select).setOnClickListener(this);
    }

    private void initPullToRefresh() {
        // BOTH enables pull-down refresh and pull-up load-more. The labels below go only to the
        // end (pull-up) loading layout, because the proxy is requested with start false and end
        // true.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mListView.setOnRefreshListener(this);

        // The inflated view with the leave_empty image is shown by the list whenever it has no
        // items.
        View emptyView = getLayoutInflater().inflate(R.layout.emptyview, null);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyImg.setImageResource(R.mipmap.leave_empty);
        mListView.setEmptyView(emptyView);
    }

    /**
     * 加载请假列表
     */
    private void loadLeaves(String genre, String studentId, boolean hidden, boolean loadmore) {
        // hidden suppresses the loading dialog. Pull gestures pass true, while popup choices,
        // resume and the first load pass false.
        if (!hidden) AppUtils.showLoadingDialog((Context) this);

        if (!loadmore)
            pageIndex = 1;
        else {
            // For example, pageIndex 3 and pageCount 3 give 4 > 3, so nothing is requested,
            // LeaveNoMoreDataRunnable is posted with zero delay and pageIndex stays 3. With
            // pageCount 4, the index becomes 4 and page 4 is fetched.
            if ((pageIndex + 1) > pageCount) {
                AppUtils.postRunnableDelayed(new LeaveNoMoreDataRunnable(this), 0L);
                return;
            } else
                pageIndex = pageIndex + 1;
        }

        // The page size is fixed at 10. genre goes both to the subscriber and into the request as
        // its type, and loadmore tells the subscriber whether this is a further page.
        LeaveService.getInstance().getLeaveList(new LeaveListSubscriber(this, genre, loadmore),
                AppUtils.getPersonId(),
                studentId,
                pageIndex,
                10,
                genre);
    }

    /**
     * 按列表类型标记是否为接收的请假
     */
    void setReceiveFlags(String genre, HttpListResult<LeaveModel> result) {
        // Only "0" marks items as received; any other genre marks them as sent. result.list must
        // be non-null.
        if ("0".equals(genre)) {//接收方
            for (LeaveModel leave : result.list) {
                leave.isReceive = true;
            }
        } else {
            for (LeaveModel leave : result.list) {//发送方
                leave.isReceive = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                startActivity(new Intent(this, AskForLeaveActivity.class));
                break;
            case R.id.rl_pull_select:
                // selectPopup is assigned only in buildSelectList, so a tap before that has run
                // does nothing.
                if (selectPopup != null)
                    selectPopup.show(v);
                break;
        }
    }

    private void loadChildList() {
        ChildManager.getInstance().getChildrenList(new LeaveChildrenSubscriber(this));
    }

    /**
     * Item order is "我发送的" first, marked as current, then one entry per child with the name padded
     * by four spaces on each side and noticeType 1, then "我接收的" for teachers with noticeType 0 and
     * an empty child id. A null or empty child list leaves only the fixed entries.
     */
    void buildSelectList(List<Child> children) {
        List<PullSelectModel> selectList = new ArrayList<>();
        //我发的
        PullSelectModel sentModel = new PullSelectModel();
        sentModel.childName = "我发送的";
        sentModel.noticeType = 1;
        sentModel.isCurrentItem = true;
        selectList.add(sentModel);
        //我孩子的
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                PullSelectModel child = new PullSelectModel();
                child.childName = "    " + children.get(i).childName + "    ";
                child.childId = children.get(i).childPersonId;
                child.noticeType = 1;
                child.isCurrentItem = false;
                selectList.add(child);
            }
        }
        //我接收的
        if (RoleUtils.isTeacher()) {
            PullSelectModel parentModel = new PullSelectModel();
            parentModel.childName = "我接收的";
            parentModel.childId = "";
            parentModel.noticeType = 0;
            parentModel.isCurrentItem = false;
            selectList.add(parentModel);
        }

        selectPopup = new PullSelectPopup(this, selectList);
        selectPopup.setOnPullSelectListener(this);
    }

    @Override
    public void onItemSelected(int id, PullSelectModel model) {
        //  查询请假列表
        this.selectedModel = model;
        // noticeType 0 maps to RECEIVED_TYPE and anything else to SENT_TYPE, so a child entry
        // loads sent leaves filtered by that child's id.
        String genre = model.noticeType == 0 ? RECEIVED_TYPE : SENT_TYPE;//获得请假类型
        loadLeaves(genre, model.childId, false, false);
        mTvBottomTitle.setText(model.childName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh repeats the last popup choice, or falls back to the default sent list if there
        // was none. The flag is cleared after the reload starts.
        if (shouldRefresh) {//需要刷新
            if (selectedModel != null) {
                String genre = selectedModel.noticeType == 0 ? RECEIVED_TYPE : SENT_TYPE;//获得请假类型
                loadLeaves(genre, selectedModel.childId, false, false);//重新查询
                mTvBottomTitle.setText(selectedModel.childName);
            } else {
                loadLeaves(SENT_TYPE, "", false, false);//重新查询
                mTvBottomTitle.setText("我发送的");
            }
            shouldRefresh = false;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reloads page 1 of the current choice without the loading dialog, using the same query
        // rules as onResume.
        if (selectedModel != null) {
            String genre = selectedModel.noticeType == 0 ? RECEIVED_TYPE : SENT_TYPE;//获得请假类型
            loadLeaves(genre, selectedModel.childId, true, false);
            mTvBottomTitle.setText(selectedModel.childName);
        } else {
            loadLeaves(SENT_TYPE, "", true, false);//重新查询
            mTvBottomTitle.setText("我发送的");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Same query with loadmore true, so paging moves on from pageIndex instead of restarting
        // at 1.
        if (selectedModel != null) {
            String genre = selectedModel.noticeType == 0 ? RECEIVED_TYPE : SENT_TYPE;//获得请假类型
            loadLeaves(genre, selectedModel.childId, true, true);
            mTvBottomTitle.setText(selectedModel.childName);
        } else {
            loadLeaves(SENT_TYPE, "", true, true);//重新查询
            mTvBottomTitle.setText("我发送的");
        }
    }
}
