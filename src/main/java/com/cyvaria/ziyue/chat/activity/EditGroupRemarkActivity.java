/*
 * Lets the user edit the remark name of a contact group. parseIntent requires a non-empty
 * "group_id" extra and closes the screen otherwise. initData looks up the stored PersonGroup for
 * the current chat id and that group id. It pre-fills the remark with the cursor at the end,
 * focuses the box with the keyboard open, and shows the title and a "complete" button. Tapping
 * that button runs operator, which trims the text and sends it through
 * ChatRequestManager.editGroupRemark with an EditGroupRemarkSubscriber that also receives the
 * remark. An empty string is sent as is.
 */
package com.cyvaria.ziyue.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.api.ChatRequestManager;
import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 编辑分组的备注的界面
 */
public class EditGroupRemarkActivity extends BaseActivity {

    //顶部的返回
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    //标题
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    //顶部的加号
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    //右上角的完成
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    //聊天栏目
    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    //联系人栏目
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;
    //聊天列表界面
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    //上面的标题栏
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    //编辑备注名的内容
    @Bind(R.id.et_edit_group_remark)
    EditText mEt_remark;

    PersonGroupDao personGroupDao;
    /**
     * Set in parseIntent before initData or operator read it, and never empty once set.
     */
    String groupId;

    /**
     * Returning false after finish() signals to the base class that the intent was unusable.
     */
    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("group_id"))) {
            groupId = getIntent().getStringExtra("group_id");
            return super.parseIntent(savedInstanceState);
        } else {
            finish();
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group_remark;
    }

    @Override
    protected void initViews() {

        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        //获取该分组的备注
        personGroupDao = new PersonGroupDao(AppUtils.getAppContext());

        // The lookup is keyed by both the current chat id and the group id. A group with no stored
        // row, or an empty remark, leaves the box blank.
        PersonGroup personGroup = personGroupDao.find(ChatMessageHelper.getCurrentChatId(), groupId);
        if (personGroup != null && !TextUtils.isEmpty(personGroup.remarkName)) {
            mEt_remark.setText(personGroup.remarkName);
            // Puts the cursor after the existing text, so typing appends to it.
            mEt_remark.setSelection(personGroup.remarkName.length());
        }

        //获取焦点并且自动打开键盘
        AppUtils.requestFocusAndShowKeyboard(mEt_remark);

        mTvTitle.setText(getString(R.string.edit_group_remark));
        mTvOperator.setText(getString(R.string.complete));
        mTvOperator.setVisibility(View.VISIBLE);
    }

    //顶部操作
    @Override
    public void operator(View v) {

        //获取编辑的备注
        String remark = mEt_remark.getText().toString().trim();
        //提交修改的备注
        ChatRequestManager.getInstance().editGroupRemark(
                new EditGroupRemarkSubscriber(this, this, false, remark),
                ChatMessageHelper.getCurrentChatId(),
                groupId,
                remark);
    }


}
