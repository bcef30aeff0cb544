/*
 * Lists activity orders in four tabs, one for each verification status: all, not paid, not used
 * and not commented. initViews fills the statuses list, sets a FragmentPagerAdapter on the pager,
 * links the indicator to the pager and then builds one ActivityOrderFragment per status. The
 * adapter reads both lists at the same position, so their order and length must match.
 */
package com.cyvaria.ziyue.order.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.order.fragment.ActivityOrderFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class OrderActivityTagActivity extends BaseActivity {
    @Bind(R.id.vp_order)
    ViewPager mVp_order;
    @Bind(R.id.tpi_order)
    TabPageIndicator mTpi_order;
    /**
     * This list sets the page order, the page count and the tab titles, and its indexes line up
     * with fragments.
     */
    List<OrderVerifyStatus> statuses = new ArrayList<>();
    List<ActivityOrderFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_tag_activity;
    }

    @Override
    protected void initViews() {
        statuses.add(OrderVerifyStatus.ALL);
        // This renames the shared enum constant, so every later reader of NOT_PAYMENT's name sees
        // the new title.
        OrderVerifyStatus.NOT_PAYMENT.setName("待支付");
        statuses.add(OrderVerifyStatus.NOT_PAYMENT);
        statuses.add(OrderVerifyStatus.NOT_USE);
        statuses.add(OrderVerifyStatus.NOT_COMMENT);

        initTitleBar("活动订单");

        mVp_order.setAdapter(new TagPagerAdapter(getSupportFragmentManager()));
        mTpi_order.setViewPager(mVp_order);
        // All four entries are enum constants and so are non-null, which means one fragment is
        // made for each status in the same order.
        for (OrderVerifyStatus status : statuses) {
            if (status != null)
                fragments.add(new ActivityOrderFragment());
        }
    }

    class TagPagerAdapter extends FragmentPagerAdapter {
        public TagPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // page count
        @Override
        public int getCount() {
            return statuses == null ? 0 : statuses.size();
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            // Each call stores the status at the same index under "orderVerifyStatus". For
            // example, position 1 gets NOT_PAYMENT, so that tab's fragment lists unpaid orders.
            ActivityOrderFragment fragment = fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderVerifyStatus", statuses.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the status name, including the one set on NOT_PAYMENT in initViews.
            return statuses.get(position).getName();
        }
    }
}
