/*
 * Renders one notice row: a type icon and title, an unread dot, a date header shared by
 * consecutive rows, the content, and a sender or receiver line. createView inflates the row and
 * binds the annotated fields once. bindData then fills them from the current item and may run many
 * times as rows are reused. Almost every branch sets its view both ways, so a reused row does not
 * keep what an earlier notice left. Two private helpers build the last line, and which one runs
 * depends on whether the notice was received.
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
import com.cyvaria.ziyue.model.NoticeModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MessageTypes;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;
import java.util.Locale;

public class NoticeHolder extends BaseHolder<NoticeModel> {
    @Bind(R.id.tv_date)
    TextView     mTvDate;
    @Bind(R.id.tv_notice_type)
    TextView     mTvNoticeType;
    @Bind(R.id.tv_notice_content)
    TextView     mTvNoticeContent;
    @Bind(R.id.tv_notice_from)
    TextView     mTvNoticeFrom;
    @Bind(R.id.iv_notice_type)
    ImageView    mIvNoticeType;
    @Bind(R.id.iv_red_point)
    ImageView    mIvRedPoint;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.view_line)
    View                    mLineView;
    
    public NoticeHolder(Activity activity) {
        super(activity);
    }
    
    @Override
    protected View createView() {
        // The row is inflated with no parent; the binding step that follows needs this view to
        // find the annotated ids.
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_notice, null);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    protected void bindData(final List<NoticeModel> items, int position, BaseHolderAdapter<NoticeModel> holderAdapter) {
        // Any exception while filling the row is printed and swallowed, so a bad notice leaves the
        // row partly filled instead of stopping the list.
        try {
            // Calling equals on the literal keeps a null type from throwing. Unknown and null
            // types fall through to the system icon.
            if ("SYSTEM_MESSAGE".equals(item.type)) {
                mIvNoticeType.setImageResource(R.mipmap.system_notice);
            } else if ("CLASS_MESSAGE".equals(item.type)) {
                mIvNoticeType.setImageResource(R.mipmap.class_notcie);
            } else if ("SCHOOL_MESSAGE".equals(item.type)) {
                mIvNoticeType.setImageResource(R.mipmap.school_notice);
            } else {
                mIvNoticeType.setImageResource(R.mipmap.system_notice);
            }
            // Any readFlag other than UNREAD, null included, hides the dot. INVISIBLE keeps the
            // dot's space, so the layout does not shift between read and unread rows.
            if ("UNREAD".equals(item.readFlag)) {
                mIvRedPoint.setVisibility(View.VISIBLE);
            } else {
                mIvRedPoint.setVisibility(View.INVISIBLE);
            }
            String currentDate = TimeFormatter.formatRelativeTimestamp(item.sendTime);
            // The date header and line show only when this row's formatted date differs from the
            // previous row's, so rows with the same formatted date form one group. For example, if
            // rows 3 and 4 format to the same text, row 4 hides both. Row 0 always shows them.
            if(position>=1){
                String lastDate = TimeFormatter.formatRelativeTimestamp(items.get(position - 1).sendTime);
                if(currentDate.equals(lastDate)){
                    mTvDate.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                }else{
                    mTvDate.setVisibility(View.VISIBLE);
                    mLineView.setVisibility(View.VISIBLE);
                    mTvDate.setText(currentDate);
                }
            }else{
                mTvDate.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                mTvDate.setText(currentDate);
            }
            // With an owner name, the title is the type name followed by that name in brackets;
            // for owner "A" it ends in "(A)".
            if(TextUtils.isEmpty(item.ownerPartyName)){
                mTvNoticeType.setText(MessageTypes.getMessageTypeName(item.type));
            }else{
                mTvNoticeType.setText(MessageTypes.getMessageTypeName(item.type)+"("+item.ownerPartyName+")");
            }
            mTvNoticeContent.setText(item.content);
            
            // A received notice shows who sent it; any other notice lists its receivers.
            if(item.isReceive){
                mTvNoticeFrom.setText(buildSenderText());
            }else{
                mTvNoticeFrom.setText(buildReceiverText());
            }
            // A new listener is attached on every bind and is given this holder.
            rlContent.setOnClickListener(new NoticeClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Starts with the label and adds each non-empty scopePartyName, each followed by two spaces. A
     * null or empty scope list yields only the label.
     */
    private String buildReceiverText() {
        StringBuffer receiver = new StringBuffer();
        receiver.append("接收人：");
        List<NoticeModel.ReceiverScope> receiverScopeList = item.receiverScope;
        if (receiverScopeList != null && receiverScopeList.size() > 0) {
            for (int k = 0; k < receiverScopeList.size(); k++) {
                if (!TextUtils.isEmpty(receiverScopeList.get(k).scopePartyName)) {
                    receiver.append(receiverScopeList.get(k).scopePartyName).append("  ");
                }
            }
        }
        return TextUtils.isEmpty(receiver.toString()) ? "" : receiver.toString();
    }
    
    /**
     * An empty or null sender name gives an empty string, so the line shows nothing; otherwise the
     * label is put before the name.
     */
    private String buildSenderText() {
        return !TextUtils.isEmpty(item.sendPartyName) ? String.format(Locale.getDefault(), "来自：%s", item.sendPartyName) : "";
    }
}
