/*
 * Hosts the group chat settings page. initBeforeView reads the group id from the intent, and
 * createFragment passes it to the fragment through its arguments.
 */
package com.cyvaria.ziyue.chat.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.chat.fragment.GroupSettingFragment;

/**
 * 群设置
 */
public class GroupSettingActivity extends LoadPagerActivity {
    /**
     * Stays null when the "groupId" extra is missing or empty, and the fragment then receives a
     * null argument under that key.
     */
    private String groupId;

    @Override
    protected void initBeforeView() {
        if (this.getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("groupId"))) {
                groupId = getIntent().getStringExtra("groupId");
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("聊天设置");
    }


    /**
     * Supplies the page fragment, handing it the group id through its
     * arguments.
     */
    @Override
    public Fragment createFragment() {
        GroupSettingFragment fragment = new GroupSettingFragment();
        Bundle bundle = new Bundle();

        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
