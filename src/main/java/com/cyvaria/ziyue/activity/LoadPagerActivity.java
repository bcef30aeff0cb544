/*
 * Base for screens whose body is a single fragment set inside a shared title-bar layout.
 * getLayoutId supplies that layout, initViews binds its title-bar views, and initData puts the
 * subclass's fragment from getContentFragment into the fl_activity_base container.
 */
package com.cyvaria.ziyue.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public abstract class LoadPagerActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    protected TextView mTv_title;
    @Bind(R.id.rl_top)
    protected RelativeLayout mRl_top;
    @Bind(R.id.ll_root)
    protected LinearLayout mLl_root;
    @Bind(R.id.iv_back)
    protected ImageView mIv_back;
    @Bind(R.id.top_line)
    protected View mLine;
    @Bind(R.id.iv_add)
    ImageView mIv_add;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ord_base_pager;
    }

    @Override
    protected void initViews() {
        // Fills the protected title-bar fields, so subclasses must not use them before this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        // replace rather than add leaves only one content fragment in the container if this runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_base, getContentFragment()).commit();

    }

    /**
     * Asked once on each initData call, and the returned fragment becomes the screen body.
     */
    protected abstract Fragment getContentFragment();


}
