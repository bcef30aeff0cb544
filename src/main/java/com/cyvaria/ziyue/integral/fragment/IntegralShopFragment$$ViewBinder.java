/*
 * Connects IntegralShopFragment's eight view fields to the inflated layout. bind looks up each id
 * in source as a required view and casts it to the field's type; unbind sets all eight back to
 * null.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class IntegralShopFragment$$ViewBinder<T extends IntegralShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the field, so the layout must
    // define every id listed here.
    view = finder.findRequiredView(source, R.id.bt_sign_in, "field 'mBtSignIn'");
    target.mBtSignIn = finder.castView(view, R.id.bt_sign_in, "field 'mBtSignIn'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
    // The field name differs from the id here: tv_continue_count fills mTvCount.
    view = finder.findRequiredView(source, R.id.tv_continue_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_continue_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail'");
    target.mLlDetail = finder.castView(view, R.id.ll_detail, "field 'mLlDetail'");
    view = finder.findRequiredView(source, R.id.ll_exchange, "field 'mLlExchange'");
    target.mLlExchange = finder.castView(view, R.id.ll_exchange, "field 'mLlExchange'");
    view = finder.findRequiredView(source, R.id.vp_gift, "field 'mVpGift'");
    target.mVpGift = finder.castView(view, R.id.vp_gift, "field 'mVpGift'");
    // castView casts to the declared field type, so in the layout tpi_gift must be a
    // TabPageIndicator and vp_gift a ViewPager.
    view = finder.findRequiredView(source, R.id.tpi_gift, "field 'mTpiGift'");
    target.mTpiGift = finder.castView(view, R.id.tpi_gift, "field 'mTpiGift'");
  }

  @Override public void unbind(T target) {
    // Mirrors bind; keep the two lists of fields in step.
    target.mBtSignIn = null;
    target.mTvIntegral = null;
    target.mTvCount = null;
    target.mIvAvatar = null;
    target.mLlDetail = null;
    target.mLlExchange = null;
    target.mVpGift = null;
    target.mTpiGift = null;
  }
}
