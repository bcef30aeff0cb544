/*
 * Shows a paged list of notices that the user received or, for teachers, sent, and switches
 * between them with a dropdown that is built once the child list arrives. Every load goes through
 * loadNotices, which resets or advances pageIndex and hands a subscriber the type and load-more
 * flag. reload replays whichever dropdown entry is current. The static needRefresh flag is shared
 * with other screens and checked on each onResume, so it must be cleared after the reload it
 * triggers.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.NoticeAdapter;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.NoticeModel;
import com.cyvaria.ziyue.model.PullSelectModel;
import com.cyvaria.ziyue.school.api.NoticeManager;
import com.cyvaria.ziyue.school.ui.SendNoticeActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.RoleUtils;
import com.cyvaria.ziyue.view.PullSelectPopup;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表: 我接收的 (type "0", 可按孩子筛选) / 我发送的 (type "1")，每页10条，下拉刷新、上拉加载更多
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, PullSelectPopup.OnPullSelectListener {

    PullToRefreshListView mListView;
    TextView mTvOperator;
    TextView mTvTopTitle;
    TextView mTvBottomTitle;

    /**
     * 通知类型: "0" 我接收的, "1" 我发送的
     */
    public static final String RECEIVED_TYPE = "0";
    public static final String SENT_TYPE = "1";

    private PullSelectPopup selectPopup;
    /**
     * Null until the user picks a dropdown entry; until then reload falls back to the received
     * list with no child filter.
     */
    private PullSelectModel selectedModel;
    //当前页数，第一页为1
    private int pageIndex = 1;
    //总页数
    int totalPage = 0;
    NoticeAdapter adapter;
    List<NoticeModel> noticeList;

    /**
     * 其他页面(发通知、撤回、标记已读)置为 true, onResume 时重新加载当前列表
     */
    public static boolean needRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews() {
        mListView = (PullToRefreshListView) findViewById(R.id.lv_notice);
        mTvOperator = (TextView) findViewById(R.id.tv_operator);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvBottomTitle = (TextView) findViewById(R.id.tv_bottom_title);
        mTvOperator.setText(getString(R.string.send_notice));
        mTvTopTitle.setText("通知");
        mTvBottomTitle.setText("我接收的");

        initPullToRefresh();
    }

    @Override
    protected void initData() {
        // Cleared here because this first load already fetches fresh data.
        needRefresh = false;
        // Starts on the received list with an empty child id, which matches the dropdown's first,
        // pre-selected entry.
        loadNotices(RECEIVED_TYPE, "", false, false);
        loadChildList();
        //只有老师可以发通知
        mTvOperator.setVisibility(RoleUtils.isTeacher() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        mTvOperator.setOnClickListener(this);
        findViewById(R.id.rl_pull_select).setOnClickListener(this);
    }

    private void initPullToRefresh() {
        // BOTH enables pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh); the three
        // labels below apply only to the bottom, load-more indicator.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mListView.setOnRefreshListener(this);

        // Inflated with no parent and handed to the list, which shows it while there are no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.emptyview, null);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyImg.setImageResource(R.mipmap.load_empty);
        mListView.setEmptyView(emptyView);
    }

    /**
     * 加载通知列表
     */
    private void loadNotices(String type, String childId, boolean hidden, boolean loadMore) {
        // hidden suppresses the loading dialog; pull gestures pass true because the list shows its
        // own indicator.
        if (!hidden) AppUtils.showLoadingDialog((Context) this);

        // A fresh load always restarts at page 1; a load-more advances one page only if that page
        // exists.
        if (!loadMore) {
            pageIndex = 1;
        } else {
            //没有更多的数据了
            if ((pageIndex + 1) > totalPage) {
                // Example: pageIndex 3 and totalPage 3 give 4 > 3, so no request is made and
                // pageIndex stays 3; the runnable is posted with zero delay rather than run
                // inline.
                AppUtils.postRunnableDelayed(new NoMoreDataRunnable(this), 0L);
                return;
            }
            pageIndex = pageIndex + 1;
        }

        // Requests ten notices per page for the current person; type and loadMore are also given
        // to the subscriber.
        NoticeManager.getInstance().getNoticeList(new NoticeListSubscriber(this, type, loadMore),
                AppUtils.getPersonId(),
                pageIndex,
                10,
                type,
                childId);
    }

    /**
     * 按列表类型标记是否为接收的通知
     */
    void setReceiveState(String type, HttpListResult<NoticeModel> result) {
        // Every notice in the page gets the same flag, e.g. type "1" marks all as not received; a
        // null list is left alone.
        boolean receive = RECEIVED_TYPE.equals(type);
        if (result.list != null) {
            for (NoticeModel notice : result.list) {
                notice.isReceive = receive;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                startActivity(new Intent(this, SendNoticeActivity.class));
                break;
            case R.id.rl_pull_select:
                // 孩子列表加载完成前没有下拉框
                if (selectPopup != null)
                    selectPopup.show(v);
                break;
        }
    }

    private void loadChildList() {
        ChildManager.getInstance().getChildrenList(new ChildListSubscriber(this));
    }

    /**
     * 下拉选项: "我接收的"(当前), 每个孩子一项, 老师再加 "我发送的"
     */
    void showPullSelect(List<Child> children) {
        List<PullSelectModel> selectList = new ArrayList<>();
        //我接收的
        PullSelectModel receivedModel = new PullSelectModel();
        receivedModel.childName = "我接收的";
        receivedModel.childId = "";
        // noticeType 0 maps to RECEIVED_TYPE and 1 to SENT_TYPE in onItemSelected and reload.
        receivedModel.noticeType = 0;
        receivedModel.isCurrentItem = true;
        selectList.add(receivedModel);
        //我孩子的
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                PullSelectModel child = new PullSelectModel();
                // Names are padded with four spaces on each side, and onItemSelected shows this
                // padded text in the bottom title.
                child.childName = "    " + children.get(i).childName + "    ";
                // Selecting a child reloads received notices filtered by this person id.
                child.childId = children.get(i).childPersonId;
                child.noticeType = 0;
                child.isCurrentItem = false;
                selectList.add(child);
            }
        }
        //我发送的
        if (RoleUtils.isTeacher()) {
            PullSelectModel sentModel = new PullSelectModel();
            sentModel.childName = "我发送的";
            sentModel.childId = "";
            sentModel.noticeType = 1;
            sentModel.isCurrentItem = false;
            selectList.add(sentModel);
        }

        // A new popup replaces any earlier one each time this runs.
        selectPopup = new PullSelectPopup(this, selectList);
        selectPopup.setOnPullSelectListener(this);
    }

    @Override
    public void onItemSelected(int id, PullSelectModel model) {
        this.selectedModel = model;
        // Always a fresh first-page load with the dialog; the chosen entry is kept so that pull
        // and resume reloads repeat it.
        loadNotices(model.noticeType == 0 ? RECEIVED_TYPE : SENT_TYPE, model.childId, false, false);
        mTvBottomTitle.setText(model.childName);
    }

    /**
     * 重新加载当前选择的列表
     */
    private void reload(boolean hidden, boolean loadMore) {
        // Uses the last dropdown choice, or the received list with no child if nothing was picked
        // yet.
        if (selectedModel != null) {
            loadNotices(selectedModel.noticeType == 0 ? RECEIVED_TYPE : SENT_TYPE, selectedModel.childId, hidden, loadMore);
            mTvBottomTitle.setText(selectedModel.childName);
        } else {
            loadNotices(RECEIVED_TYPE, "", hidden, loadMore);
            mTvBottomTitle.setText("我接收的");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {//需要刷新
            reload(false, false);
            // Cleared once the reload has been started, not when it finishes.
            needRefresh = false;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1 without the dialog.
        reload(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the next page of the same selection, subject to the totalPage check in
        // loadNotices.
        reload(true, true);
    }
}
