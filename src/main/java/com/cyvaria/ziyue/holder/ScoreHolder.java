/*
 * Renders one score message in a list. The row shows an unread red dot, a relative date header
 * shared by consecutive messages, the exam name, and sender or receiver text depending on whether
 * the message was received or sent. The holder binds its own views in createView. bindData sets
 * the content area's click listener each time it runs.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ScoreModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;
import java.util.Locale;

public class ScoreHolder extends BaseHolder<ScoreModel> {

    @Bind(R.id.tv_date)
    TextView mTvDate;//日期
    @Bind(R.id.tv_score_receiver)
    TextView mTvScoreReceiver;//成绩接收人
    @Bind(R.id.tv_score_type)
    TextView mTvScoreType;//成绩类型
    @Bind(R.id.tv_score_from)
    TextView mTvScoreFrom;//成绩发布者
    @Bind(R.id.iv_red_point)
    ImageView mIvRedPoint;//小红点
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.view_line)
    View mLineView;

    public ScoreHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_score, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<ScoreModel> lists, int position, final BaseHolderAdapter<ScoreModel> adapter) {

        // Any exception during binding is caught and printed. A bad item then leaves the row
        // partly filled instead of stopping the list.
        try {
            //根据消息的阅读情况显示小红点
            if ("UNREAD".equals(item.readFlag)) {
                mIvRedPoint.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the dot's space in the layout, unlike GONE.
                mIvRedPoint.setVisibility(View.INVISIBLE);
            }

            //显示时间
            String time = TimeFormatter.formatRelativeTimestamp(item.sendTime);
            // The date and divider appear only when this message's relative date text differs from
            // the previous message's. For example, if positions 3 and 4 format to the same text,
            // position 4 hides its date and line. Position 0 always shows them.
            if (position >= 1) {
                String beforeDate = lists.get(position -1).sendTime;
                if(time.equals(TimeFormatter.formatRelativeTimestamp(beforeDate))){
                    mTvDate.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                }else{
                    mTvDate.setVisibility(View.VISIBLE);
                    mLineView.setVisibility(View.VISIBLE);
                    mTvDate.setText(time);
                }
            }else{
                mTvDate.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                mTvDate.setText(time);
            }
            //成绩类型
            mTvScoreType.setText(item.examName);
            //设置成绩标题和发布者信息
            if (item.isReceive) {
                // Received messages show the sender line and the child's name in the title. Sent
                // messages show the receiving class and a plain title.
                mTvScoreFrom.setText(getSenderText());
                mTvScoreReceiver.setText("成绩消息(" + item.childName + ")");
            } else {
                mTvScoreFrom.setText("接收人：" +item. className);
                mTvScoreReceiver.setText("成绩消息");
            }

            // A new listener is set on every bind and replaces the one from any earlier bind of
            // this reused row.
            rlContent.setOnClickListener(new ScoreClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "来自：" followed by the sender name, or an empty string when the name is null or
     * empty, so the sender line can be blank.
     */
    private String getSenderText() {
        if (!TextUtils.isEmpty(item.sendPartyName)) {
            return String.format(Locale.getDefault(), "来自：%s", item.sendPartyName);
        }
        return "";
    }
}
