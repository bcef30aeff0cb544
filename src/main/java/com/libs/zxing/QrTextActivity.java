/*
 * Displays the plain text of a scanned code under a scan-result title. parseIntent takes the
 * qr_text extra, and initData puts it into mTvQrText once ButterKnife has bound the views.
 */
package com.libs.zxing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;

public class QrTextActivity extends BaseActivity {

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
    @Bind(R.id.tv_qr_text)
    TextView mTvQrText;
    private String text;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // text stays null without the qr_text extra, and initData then leaves the text view
        // unchanged.
        if(getIntent()!=null && getIntent().getStringExtra("qr_text")!=null){
            text = getIntent().getStringExtra("qr_text");
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_text;
    }

    @Override
    protected void initViews() {
        // initData writes to the bound fields, which are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        if(text!=null) {
            mTvQrText.setText(text);
        }
        mTvTitle.setText("扫描结果");
    }
}
