/*
 * Shows the collection menu with a title bar and three setting rows, for activities, videos and
 * articles. initViews registers this activity as the click listener on each row. onClick then
 * starts the list screen that matches the clicked row's id.
 */
package com.cyvaria.ziyue.collection.ui;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SettingItemView;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements SettingItemView.OnSettingItemClickListener {

    @Bind(R.id.siv_activity)
    SettingItemView mSivActivity;
    @Bind(R.id.siv_video)
    SettingItemView mSivVideo;
    @Bind(R.id.siv_article)
    SettingItemView mSivArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.action_collection;
    }

    @Override
    protected void initViews() {
        initTitleBar("我的收藏");
        mSivActivity.setOnSettingItemClickListener(this);
        mSivVideo.setOnSettingItemClickListener(this);
        mSivArticle.setOnSettingItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch depends on the view passed to onClick carrying the row's own id. An id outside
        // these three cases starts nothing.
        switch (view.getId()) {
            case R.id.siv_activity:
                startActivity(new Intent(this, CollectionActivityActivity.class));
                break;
            case R.id.siv_video:
                startActivity(new Intent(this, CollectionVideoActivity.class));
                break;
            case R.id.siv_article:
                startActivity(new Intent(this, CollectionArticleActivity.class));
                break;
        }
    }
}
