/*
 * initViews fills the status list with ALL, NOT_PAYMENT and PAYMENT, gives the pager a
 * FragmentPagerAdapter and links the indicator to the pager. It then builds one
 * VideoOrderListFragment per non-null status. The adapter pairs the two lists by index and hands
 * each fragment its status under the "orderVerifyStatus" argument when the pager asks for that
 * page.
 */
package com.cyvaria.ziyue.order.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.order.fragment.VideoOrderListFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab per order status (all, not paid, paid), each backed by its own VideoOrderListFragment
 * page in the pager.
 */
public class OrderVideoTagActivity extends BaseActivity {


    @Bind(R.id.tpi_video)
    TabPageIndicator mTpi_video;
    @Bind(R.id.vp_video)
    ViewPager mVp_video;
    List<OrderVerifyStatus> orderVerifyStatuses = new ArrayList<>();
    List<VideoOrderListFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_tag_video;
    }


    /**
     * Static, so every instance shares it; initViews resets it to false each time the screen is
     * built.
     */
    public static boolean initialized = false;

    @Override
    protected void initViews() {
        orderVerifyStatuses.add(OrderVerifyStatus.ALL);

        // Renames the shared NOT_PAYMENT constant in place before it becomes a tab title, so the
        // new name shows wherever that constant's getName is read.
        OrderVerifyStatus.NOT_PAYMENT.setName("待兑换");

        orderVerifyStatuses.add(OrderVerifyStatus.NOT_PAYMENT);
        orderVerifyStatuses.add(OrderVerifyStatus.PAYMENT);



        initialized = false;
        initTitleBar("视频订单");

        // getItem reads fragments by index, so that list must be filled before the pager requests
        // its first page.
        mVp_video.setAdapter(new TagPagerAdapter(this.getSupportFragmentManager()));
        mTpi_video.setViewPager(mVp_video);
        for (OrderVerifyStatus orderVerifyStatus : orderVerifyStatuses) {
            if (orderVerifyStatus != null) {
                fragments.add(new VideoOrderListFragment());
            }
        }
    }


    class TagPagerAdapter extends FragmentPagerAdapter {


        public TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the status list, which holds three entries after initViews.
            return orderVerifyStatuses == null ? 0 : orderVerifyStatuses.size();
        }

        @Override
        public Fragment getItem(int i) {
            VideoOrderListFragment orderFragment = fragments.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderVerifyStatus", orderVerifyStatuses.get(i));
            orderFragment.setArguments(bundle);
            return orderFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderVerifyStatuses.get(position).getName();
        }
    }
}
