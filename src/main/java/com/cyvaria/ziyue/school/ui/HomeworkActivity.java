/*
 * Lists homework in pages of 10, for either received or sent homework, optionally filtered by a
 * child. loadHomework handles paging and the loading dialog, and HomeworkListSubscriber handles
 * the result. A popup built from the children list selects the filter, and selectedModel remembers
 * the choice. Pull-down and pull-up, onResume when needRefresh is set, and popup selection all
 * reload through loadHomework with the current filter. Until a filter is picked, they use received
 * homework for all children.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.HomeworkAdapter;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.PullSelectModel;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.view.PullSelectPopup;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HomeworkActivity extends BaseActivity implements View.OnClickListener, PullSelectPopup.OnPullSelectListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.lv_homework)
    PullToRefreshListView mListView;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.tv_bottom_title)
    TextView mTvBottomTitle;

    HomeworkAdapter adapter;
    private PullSelectPopup pullSelectPopup;
    private PullSelectModel selectedModel;
    //当前页数，第一页为1
    int pageIndex = 1;
    //总页数
    int pageCount = 0;
    //作为数据源
    public List<Homework> homeworkList;
    /**
     * Public and static, so it can be set without a reference to this activity. onResume reloads
     * once and then clears it.
     */
    public static boolean needRefresh = false;
    /**
     * Receiver type "0" stands for received homework. Selection maps every other entry to "1",
     * which means sent homework.
     */
    public static final String RECEIVED_TYPE = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.send_homework));
        mTvTopTitle.setText(getString(R.string.homework_activity));
        mTvBottomTitle.setText(getString(R.string.my_receiver));
        initPullToRefresh();
    }

    @Override
    protected void initData() {
        needRefresh = false;
        //在该activity上显示作业
        loadHomework("0", "", false, false);
        //加载孩子列表
        loadChildren();
        PreferenceUtils.putBoolean2("is_homework_prompt", false);
    }


    @Override
    protected void initListeners() {
        mTvOperator.setOnClickListener(this);
        findViewById(R.id.rl_pull_select).setOnClickListener(this);
    }

    /*
      初始化下拉刷新
     */
    private void initPullToRefresh() {
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) arguments select only the pull-up footer, so these labels apply to
        // loading more while pull-down keeps its default text.
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");//刚上拉时，显示的提示
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");//刷新时
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");//上拉达到一定距离时，显示的提示
        mListView.setOnRefreshListener(this);
    }


    /**
     * 获取已收到的作业，或者已发送的作业
     */
    private void loadHomework(String receiverType, String studentId, boolean isPullRefresh, boolean isLoadMore) {
        // Pull gestures show their own indicator, so the dialog is shown only for plain loads.
        if (!isPullRefresh) AppUtils.showLoadingDialog((Context) this);
        if (!isLoadMore) {
            pageIndex = 1;//如果是第一次加载，或者下拉刷新时页数从第一页开始
        } else {
            //没有更多的数据了
            if (pageIndex + 1 > pageCount) {
                // Posting with zero delay runs the no-more-data handling on a later pass of the
                // message loop instead of inside this refresh callback.
                AppUtils.postRunnableDelayed(new HomeworkNoMoreDataRunnable(this), 0);
                return;
            }
            pageIndex++;
        }
        // Requests the page for the current person with a page size of 10. The subscriber receives
        // the receiver type and the load-more flag.
        HomeworkManager.getInstance().getHomeworkList(new HomeworkListSubscriber(this, receiverType, isLoadMore), AppUtils.getPersonId(), studentId, receiverType, pageIndex, 10);
    }

    /**
     * Marks every item of the result as received when the type is "0", and as not received for any
     * other type.
     */
    public void updateReceiveState(String receiverType, HttpListResult<Homework> result) {
        //我收到的作业界面
        if ("0".equals(receiverType)) {
            for (Homework homework : result.list) {
                homework.isReceive = true;
            }
        } else {
            for (Homework homework : result.list) {
                homework.isReceive = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                Intent intent = new Intent(HomeworkActivity.this, AssignHomeWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_pull_select:
                // The popup exists only after the children list has loaded, so a tap before then
                // does nothing.
                if (pullSelectPopup != null) pullSelectPopup.show(v);
                break;
            default:
                break;
        }
    }

    /**
     * 加载孩子列表，用于下拉选择
     */
    private void loadChildren() {
        ChildManager.getInstance().getChildrenList(new HomeworkChildrenSubscriber(this));
    }

    /**
     * 填充下拉选择的数据
     *
     * @param list 孩子列表
     */
    public void buildPullSelectData(List<Child> list) {
        // Builds the popup entries in this order: received (selected by default), then one
        // indented entry per child, then sent. With two children the popup has four entries.
        List<PullSelectModel> data = new ArrayList<>();
        PullSelectModel model = new PullSelectModel();
        model.childName = "我接收的";
        model.noticeType = 0;
        model.isCurrentItem = true;
        data.add(model);
        //添加几个孩子到集合中
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                PullSelectModel model1 = new PullSelectModel();
                model1.childName = "    " + list.get(i).name;
                model1.childId = list.get(i).id;
                model1.noticeType = 0;
                model1.isCurrentItem = false;
                data.add(model1);
            }
        }
        PullSelectModel mode2 = new PullSelectModel();
        mode2.childName = "我发送的";
        // Only the sent entry has noticeType 1, and onItemSelected turns that into receiver type
        // "1".
        mode2.childId = "";//我发送的childid为空
        mode2.noticeType = 1;
        mode2.isCurrentItem = false;
        data.add(mode2);
        pullSelectPopup = new PullSelectPopup(HomeworkActivity.this, data);
        pullSelectPopup.setOnPullSelectListener(this);
    }

    /**
     * 回掉方法，下拉选择后，刷新数据
     */
    @Override
    public void onItemSelected(int position, PullSelectModel model) {
        // A selection always reloads from page 1 and shows a dialog. The chosen entry's name also
        // becomes the bottom title.
        loadHomework(model.noticeType == 0 ? "0" : "1", model.childId, false, false);
        mTvBottomTitle.setText(model.childName);
        selectedModel = model;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //需要刷新时重新请求数据
        if (needRefresh) {
            if (selectedModel != null) {
                // Reloads with the remembered filter. If nothing was chosen yet, it falls back to
                // received homework for all children.
                loadHomework(selectedModel.noticeType == 0 ? "0" : "1", selectedModel.childId, false, false);
                mTvBottomTitle.setText(selectedModel.childName);
            } else {//我接收的到作业列表中
                loadHomework("0", "", false, false);
                mTvBottomTitle.setText(getString(R.string.my_receiver));
            }
            needRefresh = false;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (selectedModel != null) {
            // Passing isPullRefresh true with isLoadMore false resets paging to page 1 without a
            // dialog.
            loadHomework(selectedModel.noticeType == 0 ? "0" : "1", selectedModel.childId, true, false);
            mTvBottomTitle.setText(selectedModel.childName);
        } else {//我接收的到作业列表中
            loadHomework("0", "", true, false);
            mTvBottomTitle.setText(getString(R.string.my_receiver));
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (selectedModel != null) {
            // Passing true for both flags asks for the next page of the current filter without
            // showing the dialog.
            loadHomework(selectedModel.noticeType == 0 ? "0" : "1", selectedModel.childId, true, true);
            mTvBottomTitle.setText(selectedModel.childName);
        } else {//我接收的到作业列表中
            loadHomework("0", "", true, true);
            mTvBottomTitle.setText(getString(R.string.my_receiver));
        }
    }
}
