/*
 * Lists the current user's children. An adapter is built on a list field, and the children are
 * fetched with the user token when the screen first opens. The add icon opens AddChildActivity.
 * The static needsRefresh flag makes onResume fetch again.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ChildrenAdapter;
import com.cyvaria.ziyue.api.ChildListApi;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:孩子列表
 */
public class ChildrenActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;         // 返回
    @Bind(R.id.tv_title)
    TextView mTvTitle;         // 标题
    @Bind(R.id.iv_add)
    ImageView mIvAdd;          // 添加孩子
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;     // 顶栏
    @Bind(R.id.lv_children)
    ListView mLv_children;     // 孩子列表
    /**
     * Public static reload request, shared across instances and cleared before each reload.
     */
    public static boolean needsRefresh = false;
    /**
     * Starts empty rather than null, so the adapter can be built before any data arrives.
     */
    List<Child> children = new ArrayList<>();
    ChildrenAdapter childrenAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_children;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        needsRefresh = false;
        mTvTitle.setText(getString(R.string.children));
        // The add icon is made visible here because this screen is where children are added.
        mIvAdd.setVisibility(View.VISIBLE);
        // The adapter is attached before loadChildren so the list already exists when results
        // arrive.
        childrenAdapter = new ChildrenAdapter(this, children);
        mLv_children.setAdapter(childrenAdapter);
        loadChildren();
    }

    private void loadChildren() {
        AppUtils.showLoading((Context) this);
        new ChildListApi<>(AppUtils.getToken())
                .getChildren(new ChildrenCallback(this));
    }


    @Override
    protected void setListeners() {
        mIvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:    // 添加
                startActivity(new Intent(this, AddChildActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first means a single request triggers a single fetch.
        if (needsRefresh) {
            needsRefresh = false;
            loadChildren();
        }
    }
}
