/*
 * Lets the user pick a contact for sharing a card. parseIntent stores the ShareCard from the
 * launch intent, initViews binds the title, and initData sets the title text and places a new
 * ContactFragment in the container. getShareCard returns the stored card to callers.
 */
package com.cyvaria.ziyue.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.fragment.ContactFragment;

/**选择联系人*/
public class ChooseContactActivity extends BaseActivity {

    //title
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    //要分享的名片
    private ShareCard shareCard;

    @Override
    protected boolean parseIntent(Bundle arguments) {
        // Read before the superclass parses the arguments; it stays null if the extra is absent.
        shareCard = (ShareCard) getIntent().getSerializableExtra("share_code");
        return super.parseIntent(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contact;
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("选择联系人");
        //添加fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_choose_contact,new ContactFragment(),"contactFragment").commit();
    }

    public ShareCard getShareCard() {
        return shareCard;
    }
}
