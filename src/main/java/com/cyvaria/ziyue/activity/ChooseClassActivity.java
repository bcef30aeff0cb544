/*
 * Lists the chat groups the user belongs to that count as class groups, under the title 选择班级.
 * BaseActivity takes the layout from getLayoutId. initData writes to mTvTitle and mLv_class, so it
 * relies on initViews having bound them first.
 */
package com.cyvaria.ziyue.activity;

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
import com.cyvaria.ziyue.adapter.ClassGroupAdapter;
import com.cyvaria.ziyue.chat.utils.ChatUserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择一个班级
 */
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
        mTvTitle.setText("选择班级");
        // Takes the group list from the chat SDK's group manager; a null result leaves classList
        // empty, so the list view shows no rows instead of failing.
        List<EMGroup> list = EMGroupManager.getInstance().getAllGroups();
        List<EMGroup> classList = new ArrayList<EMGroup>();
        // 循环查找群组
        if (list != null) {
            for (EMGroup group : list) {
                // Null entries are skipped before ChatUserHelper.isClassGroup is asked, and only
                // groups it accepts reach the adapter, in the order the SDK returned them.
                if (group != null && ChatUserHelper.isClassGroup(group)) {
                    classList.add(group);
                }
            }
        }
        ClassGroupAdapter ec = new ClassGroupAdapter(ChooseClassActivity.this, classList);
        mLv_class.setAdapter(ec);
    }
}
