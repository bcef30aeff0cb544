/*
 * Shows one notice loaded by its id and adapts the screen to whether the viewer received or sent
 * it. parseIntent reads the id and flags, and initData hands the detail request to
 * NoticeDetailSubscriber. bindDetail renders whatever detailModel holds and does nothing while it
 * or its info is null; the read/unread tabs also ignore clicks until detailModel is set. Senders
 * get read and unread name lists, kept in one reusable list behind a single adapter, plus a
 * confirm dialog that leads to onDialogClick and the retract request. Anyone can copy the content
 * by long press.
 */
package com.cyvaria.ziyue.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.NoticeReadStateAdapter;
import com.cyvaria.ziyue.fragment.ConfirmDialogFragment;
import com.cyvaria.ziyue.model.NoticeDetailModel;
import com.cyvaria.ziyue.model.NoticeReadStateModel;
import com.cyvaria.ziyue.school.api.NoticeManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知详情。extras: "informationID"; 列表打开时还有 "ownerPartyId"、"ownerPartyName"、"isReceive"、
 * "isUnread"; 推送打开时只有 KEY_IS_FORWARD, 这些标记由详情补齐 (NoticeDetailSubscriber)。
 * 接收人看内容并标记已读; 发送人还能看已读/未读名单, 可撤回的通知可以撤回。
 */
public class NoticeDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 从推送或聊天转发打开
     */
    public static final String KEY_IS_FORWARD = "isForward";

    TextView mTvTitle;
    TextView mTvOperator;
    TextView mTvNoticeType;
    TextView mTvReceiver;
    TextView mTvContent;
    PhotoGroupLinearLayout mImageGroup;
    LinearLayout mLlRead;
    RadioButton mRbRead;
    RadioButton mRbUnread;
    ListView mListView;

    String informationId;
    String ownerPartyId;
    String ownerPartyName;
    boolean isReceive;
    boolean isUnread;
    boolean isForward;
    NoticeDetailModel detailModel;

    private NoticeReadStateAdapter adapter;
    private final List<NoticeReadStateModel> readStates = new ArrayList<>();

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // 没有通知id时没有内容可加载, 直接关闭
        if (getIntent() == null || getIntent().getStringExtra("informationID") == null) {
            finish();
            return false;
        }
        // Only the id is required; missing strings stay null and missing booleans default to
        // false, so with only the id the screen treats the viewer as a sender unless these fields
        // are set later.
        informationId = getIntent().getStringExtra("informationID");
        ownerPartyId = getIntent().getStringExtra("ownerPartyId");
        ownerPartyName = getIntent().getStringExtra("ownerPartyName");
        isReceive = getIntent().getBooleanExtra("isReceive", false);
        isUnread = getIntent().getBooleanExtra("isUnread", false);
        isForward = getIntent().getBooleanExtra(KEY_IS_FORWARD, false);
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvOperator = (TextView) findViewById(R.id.tv_operator);
        mTvNoticeType = (TextView) findViewById(R.id.tv_notice_type);
        mTvReceiver = (TextView) findViewById(R.id.tv_receiver);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mImageGroup = (PhotoGroupLinearLayout) findViewById(R.id.imageGroup);
        mLlRead = (LinearLayout) findViewById(R.id.ll_notice_read);
        mRbRead = (RadioButton) findViewById(R.id.rb_notice_detail_read);
        mRbUnread = (RadioButton) findViewById(R.id.rb_notice_detail_unread);
        mListView = (ListView) findViewById(R.id.lv_listView);
        mTvTitle.setText(getString(R.string.notice_detail));
    }

    @Override
    protected void initData() {
        NoticeManager.getInstance().getNoticeDetail(new NoticeDetailSubscriber(this, this), informationId);
    }

    @Override
    protected void initListeners() {
        mTvContent.setOnLongClickListener(NoticeDetailLongClickListener.create(this));
        mRbRead.setOnClickListener(this);
        mRbUnread.setOnClickListener(this);
    }

    /**
     * detailModel 加载完成后显示; 没有 info 时什么都不显示
     */
    final void bindDetail() {
        if (detailModel == null || detailModel.info == null) {
            return;
        }
        NoticeDetailModel.Info info = detailModel.info;
        // The owner name is appended only for received notices, e.g. "通知(Name)"; senders and empty
        // names get the plain label.
        if (isReceive && !TextUtils.isEmpty(ownerPartyName)) {
            mTvNoticeType.setText("通知(" + ownerPartyName + ")");
        } else {
            mTvNoticeType.setText("通知");
        }
        mTvContent.setText(info.content);
        mTvReceiver.setText(buildSourceText(info));
        // Images are set only when there are files, and a copy of the list is passed, so later
        // changes to the model's list do not reach the view.
        if (info.fileBusinesses != null && info.fileBusinesses.size() > 0) {
            mImageGroup.setImagePaths(new ArrayList<>(info.fileBusinesses));
        }

        if (isReceive) {
            // 接收人不显示撤回和阅读名单
            mTvOperator.setVisibility(View.GONE);
            mLlRead.setVisibility(View.GONE);
        } else {
            // 发送人: 可撤回的通知显示撤回, 并显示已读/未读名单
            if (!isForward && "ENABLE".equals(info.status) && "ENABLE".equals(info.revocable)) {
                mTvOperator.setText("撤回");
                mTvOperator.setVisibility(View.VISIBLE);
            } else {
                mTvOperator.setVisibility(View.GONE);
            }
            mLlRead.setVisibility(View.VISIBLE);
            // Counts come from the list sizes, with a null list counted as 0; e.g. 5 read and no
            // unread list give 已阅读（5） and 未阅读（0）.
            mRbRead.setText("已阅读（" + (detailModel.read == null ? 0 : detailModel.read.size()) + "）");
            mRbUnread.setText("未阅读（" + (detailModel.unread == null ? 0 : detailModel.unread.size()) + "）");
            // Checking the read tab and filling the read list together keeps the selected tab and
            // the shown names in step.
            mRbRead.setChecked(true);
            showReadStates(false);
        }
    }

    /**
     * 接收人打开未读通知后标记为已读 (childId 为通知所属的孩子)
     */
    final void loadReadStates() {
        // Sends the current person, the notice id and the owner party from the intent;
        // NoticeReadSubscriber handles the reply.
        NoticeManager.getInstance().markNoticeRead(new NoticeReadSubscriber(this),
                AppUtils.getPersonId(), informationId, ownerPartyId);
    }

    /**
     * unread 为 true 显示未阅读名单, 否则显示已阅读名单
     */
    private void showReadStates(boolean unread) {
        // readStates is the one list the adapter was built on, so it is cleared and refilled in
        // place rather than replaced; notifyDataSetChanged only shows the new rows because it is
        // the same list.
        readStates.clear();
        if (unread) {
            if (detailModel.unread != null) {
                for (NoticeDetailModel.UnRead item : detailModel.unread) {
                    NoticeReadStateModel model = new NoticeReadStateModel();
                    model.isUnread = true;
                    model.ownerPartyHeadPic = item.ownerPartyHeadPic;
                    model.ownerPartyName = item.ownerPartyName;
                    readStates.add(model);
                }
            }
        } else {
            if (detailModel.read != null) {
                for (NoticeDetailModel.Read item : detailModel.read) {
                    NoticeReadStateModel model = new NoticeReadStateModel();
                    model.isUnread = false;
                    model.ownerPartyHeadPic = item.ownerPartyHeadPic;
                    model.ownerPartyName = item.ownerPartyName;
                    readStates.add(model);
                }
            }
        }
        // The adapter is created on the first call only; later calls just notify it of the
        // refilled list.
        if (adapter == null) {
            adapter = new NoticeReadStateAdapter(readStates);
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        CommonUtils.setListViewHeight(mListView);
    }

    /**
     * 接收人显示 "来自：发送人", 发送人显示 "接收人：各接收范围", 最后是发送时间
     */
    private String buildSourceText(NoticeDetailModel.Info info) {
        // Example: for a sender with scopes A, an empty name and B, the text is "接收人：A B "
        // followed by the relative send time, since empty scope names are skipped.
        StringBuffer buffer = new StringBuffer();
        if (isReceive) {
            buffer.append("来自：").append(info.sendPartyName).append(" ");
        } else {
            buffer.append("接收人：");
            if (info.receiverScope != null) {
                for (NoticeDetailModel.Info.ReceiverScope scope : info.receiverScope) {
                    if (!TextUtils.isEmpty(scope.scopePartyName)) {
                        buffer.append(scope.scopePartyName).append(" ");
                    }
                }
            }
        }
        // The time is left off when sendTime is null or empty.
        if (!TextUtils.isEmpty(info.sendTime)) {
            buffer.append(TimeFormatter.formatShortRelativeTime(info.sendTime));
        }
        return buffer.toString();
    }

    /**
     * 标题栏的 "撤回": 先确认
     */
    @Override
    public void operator(View view) {
        // Looking the dialog up by tag lets a later tap reuse the one already added instead of
        // adding a second.
        ConfirmDialogFragment confirmFragment = (ConfirmDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("NoticeConfirmDialogFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (confirmFragment == null) {
            confirmFragment = new ConfirmDialogFragment();
            confirmFragment.setTexts("撤回成功后对方收到的通知将会清除，确定撤回通知吗？", "取消", "确定");
            confirmFragment.setConfirmListener(NoticeDetailItemListener.create(this));
            transaction.add(confirmFragment, "NoticeConfirmDialogFragment");
            transaction.commit();
        }
        transaction.show(confirmFragment);
    }

    /**
     * 只有确认按钮会撤回通知
     */
    final void onDialogClick(int which) {
        if (which == R.id.tv_comfirm_sure) {
            NoticeManager.getInstance().delete(new RetractNoticeSubscriber(this, this, false), informationId);
        }
    }

    /**
     * 长按内容可以复制; 不消费长按
     */
    final boolean onContentLongClick(View v) {
        // Copies the text currently shown, which is info.content once bindDetail has run.
        CommonUtils.showCopyDialog(this, mTvContent.getText().toString());
        return false;
    }

    @Override
    public void onClick(View v) {
        // 详情加载完成前不切换
        if (detailModel == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rb_notice_detail_read:
                showReadStates(false);
                break;
            case R.id.rb_notice_detail_unread:
                showReadStates(true);
                break;
        }
    }
}
