/*
 * Builds the points-shop screen. IntegralPagePresenterImpl loads an IntegralPage, and onDataLoaded
 * passes it to showPage. showPage sets the avatar from the stored Person, fills a ViewPager with
 * one GiftListFragment per gift type, writes the points header, and wires the sign-in button and
 * the two navigation rows. The header reads only from the loaded data field, so calling
 * updateHeader again refreshes it; a sign-in request reports to an IntegralUpdateSubscriber built
 * with this fragment.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.IntegralService;
import com.cyvaria.ziyue.integral.contract.IntegralPageContract;
import com.cyvaria.ziyue.integral.contract.IntegralPagePresenterImpl;
import com.cyvaria.ziyue.integral.ui.IntegralDetailActivity;
import com.cyvaria.ziyue.integral.ui.IntegralExchangeActivity;
import com.cyvaria.ziyue.model.IntegralPage;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.ButtonClickObservable;
import com.viewpagerindicator.TabPageIndicator;

import rx.Observable;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class IntegralShopFragment extends LoadPagerFragment<IntegralPagePresenterImpl, IntegralPage> implements View.OnClickListener, IntegralPageContract.IntegralPageView {

    @Bind(R.id.bt_sign_in)
    Button mBtSignIn;
    @Bind(R.id.tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.tv_continue_count)
    TextView mTvCount;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.ll_detail)
    LinearLayout mLlDetail;
    @Bind(R.id.ll_exchange)
    LinearLayout mLlExchange;
    @Bind(R.id.vp_gift)
    ViewPager mVpGift;
    @Bind(R.id.tpi_gift)
    TabPageIndicator mTpiGift;

    @Override
    protected void onDataLoaded(IntegralPage data) {
        showPage((IntegralPage) data);
    }

    @Override
    protected IntegralPagePresenterImpl createPresenter() {
        return createPagePresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_integral_shop;
    }

    protected void showPage(final IntegralPage integralPage) {
        // 设置头像
        PersonDao personDao = new PersonDao(AppUtils.getAppContext());
        Person person = personDao.getById(AppUtils.getPersonId());
        // No avatar is loaded when the person is not stored locally.
        if (person != null) {
            ImageLoader.loadWithPlaceholder(person.headPic, mIvAvatar, R.mipmap.icon_circle_default);
        }
        // Uses the child fragment manager because the pages are fragments nested in this one; each
        // showPage call builds a new adapter.
        mVpGift.setAdapter(new GiftTypePagerAdapter(getChildFragmentManager()));
        // The indicator must be attached after the adapter is set, because it reads tab titles
        // from the pager's adapter.
        mTpiGift.setViewPager(mVpGift);

        // Runs before the sign-in clicks are wired, so the button's enabled state and label
        // already match data.up. Clicks then pass throttleFirst, which lets through only the first
        // click in each two-second window: taps at 0 s and 1.5 s give one request, and a tap at
        // 2.1 s gives another.
        updateHeader();

        // 设置签到点击，防止多次点击
        Observable.create(new ButtonClickObservable(mBtSignIn)).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(SignInCallAction.create(this));

        // Both rows share onClick, which switches on the view id.
        mLlDetail.setOnClickListener(this);
        mLlExchange.setOnClickListener(this);
    }

    /**
     * 请求签到
     */
    void requestSignIn(Void input) {
        // Starts one sign-in request whose outcome goes to an IntegralUpdateSubscriber holding
        // this fragment and the activity; the input is not used.
        IntegralService.getInstance().signIn(new IntegralUpdateSubscriber(
                IntegralShopFragment.this, activity));
    }

    protected IntegralPagePresenterImpl createPagePresenter() {
        return new IntegralPagePresenterImpl();
    }

    /**
     * 更新"我的子曰币"部分
     */
    final void updateHeader() {
        // Every value here comes from data.up, so this must only run after data has been set.
        mTvIntegral.setText(((IntegralPage) data).up.userValue);
        mTvCount.setText("已连续签到" + ((IntegralPage) data).up.continuousLoginCount + "天");
        // When up.sign is true, the button is disabled and shows the label for tomorrow; otherwise
        // it is enabled with the label for today. Both labels end with up.nextScore, so a
        // nextScore of 5 gives a label ending in "+ 5".
        if (((IntegralPage) data).up.sign) {
            mBtSignIn.setEnabled(false);
            mBtSignIn.setText("明日签到 + " + ((IntegralPage) data).up.nextScore);
        } else {
            mBtSignIn.setEnabled(true);
            mBtSignIn.setText("今日签到 + " + ((IntegralPage) data).up.nextScore);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two rows are handled; other ids fall through and are ignored.
        switch (v.getId()) {
            case R.id.ll_detail:
                navigateTo(IntegralDetailActivity.class);
                break;
            case R.id.ll_exchange:
                navigateTo(IntegralExchangeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * GiftType页面适配器
     */
    class GiftTypePagerAdapter extends FragmentPagerAdapter {

        public GiftTypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A null gift type list gives zero pages, so the pager never asks for an item or a
            // title.
            return ((IntegralPage) data).giftTypeList == null ? 0 : ((IntegralPage) data).giftTypeList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new GiftListFragment. FragmentPagerAdapter keeps the returned fragment per
            // position in the manager and calls this only when no fragment exists for that
            // position yet.
            GiftListFragment fragment = new GiftListFragment();
            Bundle args = new Bundle();
            // The keys "giftType" and "giftList" are the ones GiftListFragment reads in
            // initBeforeView.
            args.putSerializable("giftType", ((IntegralPage) data).giftTypeList.get(position));
            // The cast fails at runtime if childList's list class is not Serializable.
            args.putSerializable("giftList", (Serializable) ((IntegralPage) data).giftTypeList.get(position).childList);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The indicator's tab text is the gift type's name.
            return ((IntegralPage) data).giftTypeList.get(position).name;
        }
    }
}
