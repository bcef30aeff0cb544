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
 * 成绩详情。extras: "scoreId"; "childId" 只在家长查看孩子的成绩时传入 (没有 childId 时为老师视图:
 * 考试信息和家长的已阅读/未阅读列表)。
 */
public class ScoreDetailActivity extends BaseActivity implements View.OnClickListener {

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

    private String scoreId;
    private String childId;
    private NoticeReadStateAdapter adapter;
    private List<NoticeReadStateModel> readStates = new ArrayList<>();
    ScoreDetailModel detailModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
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
        ScoreService.getInstance().getScoreDetail(new ScoreDetailSubscriber(this, this),
                AppUtils.getPersonId(), scoreId, childId);
    }

    @Override
    protected void initListeners() {
        mSignButton.setOnClickListener(this);
        mUnSignButton.setOnClickListener(this);
    }

    /**
     * detailModel 加载完成后显示
     */
    final void showDetail() {
        ScoreModel score = detailModel.score;
        if (score == null) {
            return;
        }
        if (TextUtils.isEmpty(childId)) {
            //老师
            mTvScoreName.setText("成绩消息");
            mTvReceiver.setText("接收人：" + score.className + " " + TimeFormatter.formatShortRelativeTime(score.sendTime));
            mTvContent.setText(buildFullExamInfo(score));
            findViewById(R.id.ll_score_teacher).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_score_parent).setVisibility(View.GONE);
            mSignButton.setText("已阅读（" + sizeOf(detailModel.readList) + "）");
            mUnSignButton.setText("未阅读（" + sizeOf(detailModel.unReadList) + "）");
            // 默认显示已阅读
            switchReadTab(false);
        } else {
            //家长
            mTvScoreName.setText("成绩消息(" + score.childName + ")");
            mTvReceiver.setText(buildSenderText(score) + " " + TimeFormatter.formatShortRelativeTime(score.sendTime));
            mTvContent.setText(buildExamSummary(score));
            mTvSubject.setText(score.subject);
            mTvScore.setText(score.score);
            findViewById(R.id.ll_score_teacher).setVisibility(View.GONE);
            findViewById(R.id.rl_score_parent).setVisibility(View.VISIBLE);
        }
    }

    private static int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private String buildSenderText(ScoreModel score) {
        return !TextUtils.isEmpty(score.sendPartyName) ? String.format(Locale.getDefault(), "来自：%s", score.sendPartyName) : "";
    }

    private String buildExamSummary(ScoreModel score) {
        StringBuffer sb = new StringBuffer();
        sb.append("考试名称：").append(score.examName).append("\n");
        sb.append("考试时间：").append(score.examTime);
        return sb.toString();
    }

    private String buildFullExamInfo(ScoreModel score) {
        StringBuffer sb = new StringBuffer();
        sb.append("考试名称：").append(score.examName).append("\n");
        sb.append("考试时间：").append(score.examTime).append("\n");
        sb.append("考试班级：").append(score.className).append("\n");
        sb.append("考试科目：").append(score.subject);
        return sb.toString();
    }

    /**
     * unread 为 true 显示未阅读列表, 否则显示已阅读列表
     */
    private void switchReadTab(boolean unread) {
        readStates.clear();
        if (unread) {
            mSignButton.setTextColor(getResources().getColor(R.color.text_default));
            mUnSignButton.setTextColor(getResources().getColor(R.color.top_bar));
            if (detailModel.unReadList != null) {
                for (ScoreDetailModel.unReadList item : detailModel.unReadList) {
                    NoticeReadStateModel model = new NoticeReadStateModel();
                    model.isUnread = true;
                    model.ownerPartyHeadPic = item.ownerHeadPic;
                    model.ownerPartyName = item.childName;
                    readStates.add(model);
                }
            }
        } else {
            mSignButton.setTextColor(getResources().getColor(R.color.top_bar));
            mUnSignButton.setTextColor(getResources().getColor(R.color.text_default));
            if (detailModel.readList != null) {
                for (ScoreDetailModel.ReadList item : detailModel.readList) {
                    NoticeReadStateModel model = new NoticeReadStateModel();
                    model.isUnread = false;
                    model.ownerPartyHeadPic = item.ownerHeadPic;
                    model.ownerPartyName = item.childName;
                    readStates.add(model);
                }
            }
        }
        if (adapter == null) {
            adapter = new NoticeReadStateAdapter(readStates);
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        CommonUtils.setListViewHeight(mListView);
    }

    @Override
    public void onClick(View v) {
        // 详情加载完成前不切换
        if (detailModel == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rb_score_detail_signed:
                switchReadTab(false);
                break;
            case R.id.rb_score_detail_unSign:
                switchReadTab(true);
                break;
        }
    }
}
