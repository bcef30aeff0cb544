package com.cyvaria.ziyue.school.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.NoticeReadStateAdapter;
import com.cyvaria.ziyue.model.NoticeReadStateModel;
import com.cyvaria.ziyue.model.ScoreDetailModel;
import com.cyvaria.ziyue.model.ScoreModel;
import com.cyvaria.ziyue.school.api.ScoreService;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 成绩详情
 */
public class ScoreDetailActivity extends BaseActivity implements View.OnClickListener {
    private String scoreId;
    String childId;
    @Bind(R.id.tv_score_name)
    TextView mTvScoreName;
    @Bind(R.id.tv_receiver)
    TextView mTvReceiver;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_subject)
    TextView mTvSubject;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.lv_listView)
    ListView mListView;
    @Bind(R.id.rb_score_detail_signed)
    RadioButton mSignButton;
    @Bind(R.id.rb_score_detail_unSign)
    RadioButton mUnSignButton;
    private NoticeReadStateAdapter adapter;
    private List<NoticeReadStateModel> noticeList = new ArrayList<>();
    ScoreModel scoreModel;
    ScoreDetailModel detailModel;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // An empty or absent childId selects the teacher layout in bindDetailViews, unless the
        // loaded detail names the viewer as a receiver (ScoreDetailSubscriber).
        scoreId = getIntent().getStringExtra("scoreId");
        childId = getIntent().getStringExtra("childId");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTitle.setText("成绩详情");
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        ScoreService.getInstance().getScoreDetail(new ScoreDetailSubscriber(this, this), AppUtils.getPersonId(), scoreId, childId);
    }

    /**
     * Both scoreModel and detailModel must be set before this is called, because both branches
     * read them.
     */
    final void bindDetailViews() {
        if (TextUtils.isEmpty(childId)) {
            //老师
            mTvScoreName.setText("成绩消息");
            mTvReceiver.setText("接收人：" + scoreModel.className + " " + TimeFormatter.formatShortRelativeTime(scoreModel.sendTime));
            mTvContent.setText(getFullExamInfo());
            findViewById(R.id.ll_score_teacher).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_score_parent).setVisibility(View.GONE);

            mSignButton.setOnClickListener(this);
            mUnSignButton.setOnClickListener(this);
            // Shows the list size, for example 3 read entries gives "已阅读（3）".
            mSignButton.setText(detailModel.readList.size() == 0 ? "已阅读（0）" : "已阅读（" + detailModel.readList.size() + "）");
            mUnSignButton.setText(detailModel.unReadList.size() == 0 ? "未阅读（0）" : "未阅读（" + detailModel.unReadList.size() + "）");
            // The teacher view always opens on the read tab.
            switchReadTab(false);
        } else {
            //家长
            mTvScoreName.setText("成绩消息(" + scoreModel.childName + ")");
            mTvReceiver.setText(getSenderText()+" "+TimeFormatter.formatShortRelativeTime(scoreModel.sendTime));
            mTvContent.setText(getExamSummary());
            mTvSubject.setText(scoreModel.subject);
            mTvScore.setText(scoreModel.score);
        }
    }

    private String getSenderText(){
       // With no sender name the prefix is empty, so the text begins with a space before the time.
       return !TextUtils.isEmpty(scoreModel.sendPartyName)?String.format(Locale.getDefault(),"来自：%s",scoreModel.sendPartyName):"";
    }

    private String getExamSummary(){
        StringBuffer sb = new StringBuffer();
        sb.append("考试名称：").append(scoreModel.examName).append("\n");
        sb.append("考试时间：").append(scoreModel.examTime);
        return sb.toString();
    }

    private String getFullExamInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("考试名称：").append(scoreModel.examName).append("\n");
        sb.append("考试时间：").append(scoreModel.examTime).append("\n");
        sb.append("考试班级：").append(scoreModel.className).append("\n");
        sb.append("考试科目：").append(scoreModel.subject);
        return sb.toString();
    }

    /**
     * select true shows the unread list and false shows the read list. Each call rebuilds
     * noticeList from scratch.
     */
    private void switchReadTab(boolean select) {
        //数据源重置
        noticeList.clear();
        if (select) {
            //未阅读被点击
            mSignButton.setTextColor(getResources().getColor(R.color.text_default));
            mUnSignButton.setTextColor(getResources().getColor(R.color.top_bar));
            for (int i = 0; i < detailModel.unReadList.size(); i++) {
                NoticeReadStateModel model = new NoticeReadStateModel();
                model.isUnread = true;
                model.ownerPartyHeadPic = detailModel.unReadList.get(i).ownerHeadPic;
                model.ownerPartyName = detailModel.unReadList.get(i).childName;
                noticeList.add(model);
            }
        } else {
            //已阅读被点击
            mSignButton.setTextColor(getResources().getColor(R.color.top_bar));
            mUnSignButton.setTextColor(getResources().getColor(R.color.text_default));
            for (int i = 0; i < detailModel.readList.size(); i++) {
                NoticeReadStateModel model = new NoticeReadStateModel();
                model.isUnread = false;
                model.ownerPartyHeadPic = detailModel.readList.get(i).ownerHeadPic;
                model.ownerPartyName = detailModel.readList.get(i).childName;
                noticeList.add(model);
            }
        }
        // The adapter is created once over the same noticeList instance, so later switches only
        // need to notify it.
        if (adapter == null) {
            adapter = new NoticeReadStateAdapter(noticeList);
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        //更新listView的高度
        CommonUtils.setListViewHeight(mListView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_score_detail_signed: {
                switchReadTab(false);
                break;
            }
            case R.id.rb_score_detail_unSign: {
                switchReadTab(true);
                break;
            }
        }
    }
}
