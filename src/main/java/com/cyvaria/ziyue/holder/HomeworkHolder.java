/*
 * Renders one homework row: a date header with divider, the subject with its icon, the content, a
 * sender or receiver line, and an unread dot. createView sets up the image loader and binds views,
 * initListeners attaches the click handler, and bindData fills the views from the current item,
 * comparing it with the previous item to decide whether to show the header.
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
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Locale;

public class HomeworkHolder extends BaseHolder<Homework> {

    @Bind(R.id.tv_homework_date)
    TextView mTvDate;
    @Bind(R.id.tv_homework_type)
    TextView mTv_type;
    @Bind(R.id.tv_homework_content)
    TextView mTv_content;
    @Bind(R.id.tv_homework_from)
    TextView mTvHomeworkFrom;
    @Bind(R.id.homework_line)
    View mLineView;
    @Bind(R.id.rl_homework_content)
    RelativeLayout mRlClick;
    @Bind(R.id.iv_red_point)
    ImageView mIvRedPoint;
    @Bind(R.id.iv_homework_type)
    ImageView mIvType;


    //加载学科图标类（网络请求）
    private ImageLoader imageLoader;

    public HomeworkHolder(Activity activity) {
        super(activity);
    }


    @Override
    protected View createView() {
        // imageLoader is assigned only here, so createView must run before bindData loads a
        // subject logo.
        imageLoader = ImageLoader.getInstance();
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_homework, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        // Clicks on the content area go to a HomeworkClickListener given this holder.
        mRlClick.setOnClickListener(new HomeworkClickListener(this));
    }

    @Override
    protected void bindData(List<Homework> items, int position, BaseHolderAdapter<Homework> adapter) {
        // Any exception while binding is printed and the rest of this row's updates are skipped,
        // so some views may keep values from an earlier bind.
        try {
            String time = TimeFormatter.formatRelativeTimestamp(item.sendTime);
            // Later rows hide the header and divider when their formatted time equals the previous
            // item's, so a run of equal labels shares one header. Each branch sets visibility
            // because a reused view keeps its last state.
            if (position >= 1) {
                String lastTime = TimeFormatter.formatRelativeTimestamp(items.get(position - 1).sendTime);
                if (time.equals(lastTime)) {
                    mTvDate.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                } else {
                    mTvDate.setVisibility(View.VISIBLE);
                    mLineView.setVisibility(View.VISIBLE);
                    mTvDate.setText(time);
                }
            } else {
                mTvDate.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                mTvDate.setText(time);
            }
            mTv_content.setText(item.content);
            // Received homework shows the sender and the subject with the owner party in
            // parentheses, e.g. subject Math and owner Class 2 give Math(Class 2); sent homework
            // shows its receivers and the bare subject.
            if (item.isReceive) {
                mTvHomeworkFrom.setText(getSenderText());
                mTv_type.setText(item.subject + "(" + item.ownerPartyName + ")");
            } else {
                mTvHomeworkFrom.setText(getReceiverText());
                mTv_type.setText(item.subject);
            }
            // Comparing from the constant tolerates a null readFlag; any other value hides the dot
            // with INVISIBLE, which keeps its layout space.
            if ("UNREAD".equals(item.readFlag)) {
                mIvRedPoint.setVisibility(View.VISIBLE);
            } else {
                mIvRedPoint.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.subjectLogo)) {
                imageLoader.displayImage(item.subjectLogo, mIvType);
            } else {
                mIvType.setImageResource(R.mipmap.homework_other);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get receiver scopeNames
     *
     * @return
     */
    private String getReceiverText() {
        // Starts with the 接收人： prefix and appends each non-empty scopePartyName followed by two
        // spaces, e.g. names A, empty, B give 接收人：A  B  ; a null or empty list leaves only the
        // prefix.
        StringBuffer sb = new StringBuffer();
        sb.append("接收人：");
        List<Homework.ReceiverScope> list = item.receiverScope;
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).scopePartyName)) {
                        sb.append(list.get(i).scopePartyName).append("  ");
                    }
                }
            }
        }

        return TextUtils.isEmpty(sb.toString()) ? "" : sb.toString();
    }

    /**
     * get sender sendPartName
     *
     * @return
     */
    private String getSenderText() {
        // A null or empty sender name yields an empty string rather than a bare 来自： label.
        return !TextUtils.isEmpty(item.sendPartyName) ? String.format(Locale.getDefault(), "来自：%s", item.sendPartyName) : "";
    }
}
