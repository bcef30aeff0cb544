/*
 * Screen that lists the user's chat groups so one can be picked. The base activity's hooks drive
 * it: getLayoutId supplies the layout, initViews binds the annotated view fields, and initData
 * sets the title, filters the group manager's groups down to non-live ones and hands them to a
 * list adapter. initData uses the bound fields, so initViews must run before it.
 */
package com.cyvaria.ziyue.chat.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.ChooseClassAdapter;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;

    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.lv_choose_class)
    ListView mLv_class;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_class;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("选择群组");
        List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();
        List<EMGroup> groupList = new ArrayList<EMGroup>();
        // A null list from the group manager and null entries inside it are both skipped, so the
        // adapter always receives a non-null list that may be empty.
        if (groups != null) {
            for (EMGroup group : groups) {
                // Groups for which the helper's live-group check fails are the ones kept; every
                // other group is left out of the list.
                if (group != null && ChatMessageHelper.isNonLiveGroup(group)) {
                    groupList.add(group);
                }
            }
        }
        ChooseClassAdapter adapter = new ChooseClassAdapter(this, groupList);
        mLv_class.setAdapter(adapter);
    }
}
