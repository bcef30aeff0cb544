package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.ScoreAdapter;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.PullSelectModel;
import com.cyvaria.ziyue.model.ScoreModel;
import com.cyvaria.ziyue.school.api.ScoreService;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.view.PullSelectPopup;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩消息
 */
public class ScoreActivity extends BaseActivity implements View.OnClickListener, PullSelectPopup.OnPullSelectListener,PullToRefreshBase.OnRefreshListener<ListView> {
    private PullSelectModel selectedItem;
    int pageNo = 1;//the page no of list
    ScoreAdapter adapter;
    List<ScoreModel> scores;
    int pageCount = 0;
    @Bind(R.id.lv_score)
    PullToRefreshListView mListView;
    private PullSelectPopup pullSelectPopup;
    /**
     * Static so other screens can request a reload; onResume reloads once and then clears it.
     */
    public static boolean needsReload = false;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;//上方标题，如成绩
    @Bind(R.id.tv_bottom_title)
    TextView mTvBottomTitle;//底部标题，如"我接收的"

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("成绩");
        mTvBottomTitle.setText("我接收的");
        setupPullToRefresh();
    }

    @Override
    protected void initData() {
        // Cleared here because this first load already fetches fresh data, so the next onResume
        // should not load again.
        needsReload = false;
        // "0" selects received scores, and the empty student id applies no child filter, matching
        // the default "我接收的" item.
        loadScores("0", "", false, false);
        loadChildList();

        // Visiting this screen clears the score prompt flag.
        PreferenceUtils.putBoolean2("is_score_prompt", false);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.rl_pull_select).setOnClickListener(this);
    }

    private void setupPullToRefresh() {
        // BOTH enables pull-down refresh and pull-up load-more; the labels below apply only to the
        // bottom (load-more) end.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mListView.setOnRefreshListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pull_select:
                // The popup exists only after the child list has loaded, so taps before that do
                // nothing.
                if (pullSelectPopup != null) {
                    pullSelectPopup.show(v);
                }
                break;
        }
    }

    /**
     * 加载成绩信息
     */
    private void loadScores(String sendType, String dbStudentId, boolean isRefresh, boolean isLoadMore) {
        // Pull gestures already show their own indicator, so the loading dialog appears only for
        // non-pull loads.
        if (!isRefresh) {
            AppUtils.showLoadingDialog((Context) this);
        }
        if (isLoadMore) {
            // Example: pageNo 3 and pageCount 3 means there is no page 4, so a toast is posted and
            // pageNo stays 3. pageCount starts at 0, so load-more before any result always stops
            // here.
            if ((pageNo + 1) > pageCount) {
                AppUtils.postRunnableDelayed(new NoMoreToastTask(this), 0L);
                return;
            } else {
                pageNo++;
            }
        } else {
            // Any load that is not load-more restarts from the first page.
            pageNo = 1;
        }
        // Pages are requested 10 items at a time.
        ScoreService.getInstance().getScoreList(new ScoreLoadCallback(this, sendType, isLoadMore),
                AppUtils.getPersonId(), dbStudentId, sendType, pageNo, 10
        );
    }

    /**
     * 标记接收状态
     */
    void markReceiveState(String sendType, HttpListResult<ScoreModel> apiResult) {
        // Every item in a "0" (received) result is flagged as received; any other type flags all
        // items as not received.
        if ("0".equals(sendType)) {
            for (ScoreModel note : apiResult.list) {
                note.isReceive = true;
            }
        } else {
            for (ScoreModel note : apiResult.list) {
                note.isReceive = false;
            }
        }
    }
    /**
     * 加载孩子列表
     */
    private void loadChildList() {
        ChildManager.getInstance().getChildrenList(new ScoreChildListCallback(this));
    }

    /**
     * 成绩页头部下拉菜单
     */
    void setupPullSelect(List<Child> childList) {
        List<PullSelectModel> pullSelectModels = new ArrayList<>();
        PullSelectModel model1 = new PullSelectModel();
        model1.childName = "我接收的";
        model1.noticeType = 0;
        model1.isCurrentItem = true;
        pullSelectModels.add(model1);
        // The popup order is fixed: "我接收的" first, then one indented entry per child, then "我发送的"
        // last.
        if (childList != null && childList.size() > 0) {
            for (int i = 0; i < childList.size(); i++) {
                PullSelectModel temp = new PullSelectModel();
                // The four leading spaces indent child names beneath the "我接收的" entry.
                temp.childName = "    " + childList.get(i).name;
                temp.childId = childList.get(i).id;
                temp.noticeType = 0;
                temp.isCurrentItem = false;
                pullSelectModels.add(temp);
            }
        }
        PullSelectModel model3 = new PullSelectModel();
        model3.childName = "我发送的";
        model3.childId = "";
        model3.noticeType = 1;
        model3.isCurrentItem = false;
        pullSelectModels.add(model3);
        pullSelectPopup = new PullSelectPopup(this, pullSelectModels);
        pullSelectPopup.setOnPullSelectListener(this);
    }
    @Override
    public void onItemSelected(int position, PullSelectModel model) {
        selectedItem = model;
        // noticeType 0 maps to send type "0", and every other value maps to "1".
        loadScores(model.noticeType == 0 ? "0" : "1", model.childId, false, false);
        mTvBottomTitle.setText(model.childName);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            // With nothing picked in the popup yet, the reload falls back to the default received
            // view.
            if (selectedItem != null) {
                loadScores(selectedItem.noticeType == 0 ? "0" : "1", selectedItem.childId, false, false);
                mTvBottomTitle.setText(selectedItem.childName);
            } else {
                loadScores("0", "", false, false);
                mTvBottomTitle.setText("我接收的");
            }
            needsReload = false;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (selectedItem != null) {
            loadScores(selectedItem.noticeType == 0 ? "0" : "1", selectedItem.childId, true, false);
            mTvBottomTitle.setText(selectedItem.childName);
        } else {
            loadScores("0", "", true, false);
            mTvBottomTitle.setText("我接收的");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (selectedItem != null) {
            loadScores(selectedItem.noticeType == 0 ? "0" : "1", selectedItem.childId, true, true);
            mTvBottomTitle.setText(selectedItem.childName);
        } else {
            loadScores("0", "", true, true);
            mTvBottomTitle.setText("我接收的");
        }
    }
}
