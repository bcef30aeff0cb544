/*
 * Connects OrderActivityFragment's view fields to the inflated layout with ButterKnife and
 * releases them again. bind looks up each layout id in the source through the Finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same fields back
 * to null. Both lists must stay in step with the fragment's @Bind fields, and bind must run before
 * the fragment's drawing code reads any of these views.
 */
package com.cyvaria.ziyue.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * T may be the fragment or a subclass, and every assignment writes a field declared on
 * OrderActivityFragment.
 */
public class OrderActivityFragment$$ViewBinder<T extends OrderActivityFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines binds one field. findRequiredView throws if the id is absent from source,
     * and castView throws if the view is not of the field's type; both name the field in the
     * message. So a layout that lacks or changes any of these 25 views fails here, not later with
     * a NullPointerException.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The status image, which showOrder sets from the cancel or verify state.
        view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
        target.mIvStatus = finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
        // These views receive the paid amount, order code, creation time and organization name.
        view = finder.findRequiredView(source, R.id.tv_real_money, "field 'mTvRealMoney'");
        target.mTvRealMoney = finder.castView(view, R.id.tv_real_money, "field 'mTvRealMoney'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
        target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_organization_name, "field 'mTvOrganizationName'");
        target.mTvOrganizationName = finder.castView(view, R.id.tv_organization_name, "field 'mTvOrganizationName'");
        // These are the activity summary views: picture, name, time range and location.
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
        target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'mTvActivityTime'");
        target.mTvActivityTime = finder.castView(view, R.id.tv_activity_time, "field 'mTvActivityTime'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        // This is the price breakdown: unit price, quantity, line total and the bean deduction
        // value.
        view = finder.findRequiredView(source, R.id.tv_item_price, "field 'mTvItemPrice'");
        target.mTvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'mTvItemPrice'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
        target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
        view = finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
        target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
        // These two clickable rows open a chat with the consultant or the phone dialer.
        view = finder.findRequiredView(source, R.id.ll_server, "field 'mLlServer'");
        target.mLlServer = finder.castView(view, R.id.ll_server, "field 'mLlServer'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
        target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
        // These action buttons sit inside mLlFunction, and their visibility is decided per order
        // state after binding.
        view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel'");
        target.mBtCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtCancel'");
        view = finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete'");
        target.mBtDelete = finder.castView(view, R.id.bt_delete, "field 'mBtDelete'");
        view = finder.findRequiredView(source, R.id.bt_comment, "field 'mBtComment'");
        target.mBtComment = finder.castView(view, R.id.bt_comment, "field 'mBtComment'");
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay'");
        target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
        view = finder.findRequiredView(source, R.id.ll_function, "field 'mLlFunction'");
        target.mLlFunction = finder.castView(view, R.id.ll_function, "field 'mLlFunction'");
        // A clickable block that opens the activity's detail page.
        view = finder.findRequiredView(source, R.id.rl_detail, "field 'mRlDetail'");
        target.mRlDetail = finder.castView(view, R.id.rl_detail, "field 'mRlDetail'");
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
        // This label is shown and hidden together with mTvZiyueBean.
        view = finder.findRequiredView(source, R.id.tv_ziyue_bean_prompt, "field 'mTvZiyueBeanPrompt'");
        target.mTvZiyueBeanPrompt = finder.castView(view, R.id.tv_ziyue_bean_prompt, "field 'mTvZiyueBeanPrompt'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime'");
        target.mTvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'mTvPayTime'");
        // The QR image, which is filled only for paid orders.
        view = finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQr'");
        target.mIvQr = finder.castView(view, R.id.iv_qr, "field 'mIvQr'");
    }

    /**
     * Nulls the same 25 fields, so the fragment keeps no views of a discarded layout, and any read
     * after this sees null.
     */
    @Override
    public void unbind(T target) {
        target.mIvStatus = null;
        target.mTvRealMoney = null;
        target.mTvCode = null;
        target.mTvCreateTime = null;
        target.mTvOrganizationName = null;
        target.mIvPicture = null;
        target.mTvName = null;
        target.mTvActivityTime = null;
        target.mTvLocation = null;
        target.mTvItemPrice = null;
        target.mTvCount = null;
        target.mTvTotalPrice = null;
        target.mTvZiyueBean = null;
        target.mLlServer = null;
        target.mLlPhone = null;
        target.mBtCancel = null;
        target.mBtDelete = null;
        target.mBtComment = null;
        target.mBtPay = null;
        target.mLlFunction = null;
        target.mRlDetail = null;
        target.mTvTag = null;
        target.mTvZiyueBeanPrompt = null;
        target.mTvPayTime = null;
        target.mIvQr = null;
    }
}
