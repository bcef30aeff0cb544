/*
 * Shows a sign-up list split into tabs: one per spec in the "specList" intent extra, plus a
 * leading "全部" tab built from the first spec's activityId. Each tab is a TicketListFragment that
 * receives specId, activityId and the current filter status as arguments. The pager adapter and
 * refreshFragments share the fragments map, keyed by tab position. The operator button opens a
 * popup whose entries set the filter to "ALL", "FINISH" or "NOT_FINISH", pass it to the cached
 * fragments and reload the pages around the current one.
 */
package com.cyvaria.ziyue.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.fragment.TicketListFragment;
import com.cyvaria.ziyue.model.SpecModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.viewpagerindicator.TabPageIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityCheckInActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {

    @Bind(R.id.tv_title)
    TextView mTv_title;
    @Bind(R.id.tpi_activity_checkin)
    TabPageIndicator mTpi_result;
    @Bind(R.id.vp_activity_checkin)
    ViewPager mVp_result;
    @Bind(R.id.tv_operator)
    TextView mTv_operator;

    private PopupWindow popupWindow;
    /**
     * The operator button's window position, measured on the first click and reused for later
     * clicks.
     */
    private int[] location;
    private List<SpecModel> specList;
    /**
     * Passed as an argument to fragments created later, and to existing fragments through
     * refreshFragments.
     */
    private String filterStatus;
    /**
     * Filled by both getItem and instantiateItem, so it holds the fragments actually attached to
     * the pager.
     */
    private Map<Integer, TicketListFragment> fragments = new HashMap<>();

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Without a spec list the screen closes and returns false, so BaseActivity skips the
        // layout and every init step.
        if (getIntent() != null && getIntent().getSerializableExtra("specList") != null) {
            specList = (List<SpecModel>) getIntent().getSerializableExtra("specList");
            return super.parseIntent(savedInstanceState);
        }
        finish();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_checkin;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        filterStatus = "ALL";
        mTv_title.setText("报名名单");
        mTv_operator.setText("筛选");
        mTv_operator.setVisibility(View.VISIBLE);
        // Must run before the adapter is set, because getCount reads specList's size. For example,
        // specs [A, B] become [全部, A, B], giving three tabs.
        addAllSpecItem();
        mVp_result.setAdapter(new CheckInPagerAdapter(getSupportFragmentManager()));
        mTpi_result.setViewPager(mVp_result);
        initPopupWindow();
    }

    private void initPopupWindow() {
        View contentView = View.inflate(AppUtils.getAppContext(), R.layout.popwindow_activity_checkin, null);
        // All three entries report to onClick, which sets the filter according to the clicked id.
        contentView.findViewById(R.id.ll_checkin_all).setOnClickListener(this);
        contentView.findViewById(R.id.ll_checkin_finish).setOnClickListener(this);
        contentView.findViewById(R.id.ll_checkin_not_finish).setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置点击弹框外部，弹框消失
        popupWindow.setFocusable(true);
        //设置一个弹框消失的监听，主要是用于在弹框消失后，把背景设置回来
        popupWindow.setOnDismissListener(this);
        //设置点击其他地方，是否消失pw
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mTv_operator.setOnClickListener(this);
    }

    private void addAllSpecItem() {
        SpecModel model = new SpecModel();
        model.name = "全部";
        // Needs at least one spec, since get(0) throws on an empty list. The "全部" item carries
        // only a name and an activityId.
        model.activityId = specList.get(0).activityId;
        specList.add(0, model);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                if (location == null) {
                    location = new int[2];
                    // Measured on click rather than in initData, because by then the button has
                    // been laid out.
                    v.getLocationInWindow(location);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Dims the activity while the popup is open. onDismiss restores full opacity
                    // however the popup closes.
                    setWindowAlpha(false);
                    // Anchored 10dp from the right edge and 5dp below the button. For example,
                    // with the button at y=50, 100 px tall, and dp2px(5) giving 10 px, the popup's
                    // y is 50 + 100 + 10 = 160.
                    popupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, AppUtils.dp2px(10), location[1] + v.getHeight() + AppUtils.dp2px(5));
                }
                break;
            case R.id.ll_checkin_all:
                // Dismissing first also restores the window alpha through onDismiss before the
                // lists reload.
                popupWindow.dismiss();
                filterStatus = "ALL";
                refreshFragments();
                break;
            case R.id.ll_checkin_finish:
                popupWindow.dismiss();
                filterStatus = "FINISH";
                refreshFragments();
                break;
            case R.id.ll_checkin_not_finish:
                popupWindow.dismiss();
                filterStatus = "NOT_FINISH";
                refreshFragments();
                break;
        }
    }

    private void setWindowAlpha(boolean visible) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (visible) {
            lp.alpha = 1.0f;
        } else {
            lp.alpha = 0.7f;
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(true);
    }

    /**
     * Every cached page takes the new filter; only the current page and its immediate neighbours
     * are reloaded, matching the pages the pager keeps alive; the current page gets reload(true),
     * the neighbours reload(false).
     */
    private void refreshFragments() {
        if (mVp_result != null) {
            for (TicketListFragment cached : fragments.values()) {
                cached.setFilterStatus(filterStatus);
            }
            // The current page is in the map once it is shown, because instantiateItem records
            // every page the pager attaches.
            fragments.get(mVp_result.getCurrentItem()).reload(true);
            if (mVp_result.getCurrentItem() > 0) {
                fragments.get(mVp_result.getCurrentItem() - 1).reload(false);
            }
            // The upper bound is the number of cached fragments, not the adapter's count.
            if (mVp_result.getCurrentItem() < fragments.size() - 1) {
                fragments.get(mVp_result.getCurrentItem() + 1).reload(false);
            }
        }
    }

    /**
     * FragmentPagerAdapter keeps each page's fragment in the FragmentManager, so getItem runs only
     * when no fragment exists yet for a position.
     */
    class CheckInPagerAdapter extends FragmentPagerAdapter {

        public CheckInPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return specList == null ? 0 : specList.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments.get(position) == null) {
                TicketListFragment fragment = new TicketListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("specId", specList.get(position).specId);
                bundle.putSerializable("activityId", specList.get(position).activityId);
                // Passes the filter that is current at creation time, so a tab first opened after
                // a filter change starts with that filter.
                bundle.putSerializable("filterStatus", filterStatus);
                fragment.setArguments(bundle);
                fragments.put(position, fragment);
            }
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TicketListFragment fragment = (TicketListFragment) super.instantiateItem(container, position);
            // After the activity is recreated, super may return the FragmentManager's restored
            // fragment instead of one built by getItem. Storing it here keeps refreshFragments
            // working on the live page.
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 shows "全部", since addAllSpecItem put that item first.
            return specList.get(position).name;
        }
    }
}
