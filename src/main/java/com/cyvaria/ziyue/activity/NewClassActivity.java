/*
 * Lists the class applications of the current person and lets the user submit a new one through an
 * ApplyFragment dialog. Opening the screen marks group invites as read, refreshes the badges and
 * loads the list. The list loads again after the dialog reports a finished application, or on
 * resume when the static needRefresh flag has been set.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.NewClassAdapter;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.fragment.ApplyFragment;
import com.cyvaria.ziyue.school.api.ApplyManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BadgeUtils;

public class NewClassActivity extends BaseActivity implements ApplyFragment.ApplyCallback {

    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv_new_class)
    ListView mLv_class;
    /**
     * Created on first use in operator and kept afterwards, so the same dialog instance is reused
     * each time.
     */
    private ApplyFragment dialogFragment;
    NewClassAdapter classAdapter;
    /**
     * Static, so code outside this instance can set it to ask for a reload on the next onResume.
     * initData sets it to false because that call loads the list anyway.
     */
    public static boolean needRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_class;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }


    @Override
    protected void initData() {
        needRefresh = false;
        mTvTitle.setText(getString(R.string.new_class));
        // Invites are marked read before the badge refresh so that the badge count reflects the
        // cleared invites.
        new InviteMessageDao(AppUtils.getAppContext()).markGroupInvitesRead();
        BadgeUtils.refresh();
        mIvAdd.setImageResource(R.mipmap.top_rectangle);
        mIvAdd.setVisibility(View.VISIBLE);
        loadClassList();
    }

    private void loadClassList() {
        // Page 1 with Integer.MAX_VALUE as the page size fetches every application in a single
        // request.
        ApplyManager.getInstance().getApplyList(
                new ApplyListSubscriber(NewClassActivity.this, this),
                AppUtils.getPersonId(), 1, Integer.MAX_VALUE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the flag was set while the screen was away, then clears it so later
        // resumes do not reload again.
        if (needRefresh) {
            loadClassList();
            needRefresh = false;
        }
    }

    @Override
    public void operator(View v) {

        if (dialogFragment == null) {
            dialogFragment = new ApplyFragment();
            dialogFragment.setCallback(this);
        }
        // DialogFragment.show adds the fragment, and adding one that is already added throws
        // IllegalStateException. An added dialog is therefore only shown through a transaction.
        if (dialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(dialogFragment).commit();
        } else {
            dialogFragment.show(getSupportFragmentManager(),"NewClassDialogFragment");
        }
    }

    @Override
    public void onDialogDismiss() {
    }

    /**
     * A finished application changes the server-side list, so it is fetched again here.
     */
    @Override
    public void onApplyDone() {
        loadClassList();
    }


}
