/*
 * Shows one product line of an order: picture, name, spec name, paid price, quantity, activity
 * address, a struck-through reference price and a ticket list. createView inflates the row layout,
 * and bindData fills it from the holder's current item. initListeners attaches a click handler
 * only when the hosting activity is an OrderActivityActivity. A click then opens the activity
 * detail screen, but only for items that carry an activity. item and activity are held by
 * BaseHolder, not by this class.
 */
package com.cyvaria.ziyue.holder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.adapter.OrderQrAdapter;
import com.cyvaria.ziyue.model.OrderItem;
import com.cyvaria.ziyue.order.ui.OrderActivityActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;
import com.cyvaria.ziyue.view.NoScrollListView;

import java.util.List;

/**
 * 功能描述： 商品订单的item
 */
public class OrderItemHolder extends BaseHolder<OrderItem> {
    @Bind(R.id.iv_item_order_picture)
    ImageView mIv_picture;//商品图片
    @Bind(R.id.tv_item_order_name)
    TextView mTv_name;//商品名称
    @Bind(R.id.tv_item_order_type)
    TextView mTv_type;//商品类型
    @Bind(R.id.tv_item_order_price)
    TextView mTv_price;//商品价格
    @Bind(R.id.tv_item_order_origin_price)
    TextView mTv_originPrice;//商品原始价格
    @Bind(R.id.tv_item_order_count)
    TextView mTv_count;//商品数量
    @Bind(R.id.view_short)
    View mView_short;//短线
    @Bind(R.id.view_long)
    View mView_long;//长线
    @Bind(R.id.nslv_item_order_qr)
    NoScrollListView mNslv_qr;//商品二维码
    @Bind(R.id.tv_item_order_address)
    TextView mTv_address;//活动地点
    @Bind(R.id.rl_item_order_item)
    RelativeLayout mRl_item;

    @Override
    protected View createView() {
        // The layout is inflated with no parent, so the root layout parameters in the XML are not
        // applied at inflation time.
        return View.inflate(AppUtils.getAppContext(), R.layout.item_order_item, null);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        //只有订单中商品是活动时才可以跳转到活动详情
        if (activity != null && activity instanceof OrderActivityActivity) {
            // The listener is built from this holder and reaches onItemClick. Rows in any other
            // host get no click handling at all.
            mRl_item.setOnClickListener(OrderItemClickListener.create(this));
        }
    }

    /**
     * Reads the holder's current item, so it acts on whichever order line was bound last.
     */
    final void onItemClick(View view) {
        // Items without an activity ignore the click. For activity items, productId is passed as
        // the "activityId" extra.
        if (item.activity != null) {
            Intent intent = new Intent(activity, ActivityDetailActivity.class);
            intent.putExtra("activityId", item.productId);
            activity.startActivity(intent);
        }
    }


    /**
     * Only the divider choice depends on position and lists; every other value comes from the
     * current item, and the adapter is not used.
     */
    @Override
    protected void bindData(List<OrderItem> lists, int position, BaseHolderAdapter<OrderItem> adapter) {
        //设置图片
        AppUtils.displayBanner(item.picture, mIv_picture, 100, 100);
        //设置名称
        mTv_name.setText(item.productName);
        //商品类型
        mTv_type.setText(item.itemName);
        //商品价格
        mTv_price.setText("" + PriceFormatter.fromCents(item.itemRealMoney));
        //商品数量
        mTv_count.setText("x" + item.itemQuantity);
        //活动地点，不是活动则为空
        mTv_address.setText(item.activity == null ? "" : item.activity.address);
        //根据所在下标，设置长短分割线
        if (position == lists.size() - 1) {
            // The last row gets the long line and hides the short one, while every other row shows
            // the short line. For example, with 3 items, positions 0 and 1 show the short line and
            // position 2 shows the long one.
            mView_long.setVisibility(View.VISIBLE);
            mView_short.setVisibility(View.GONE);
        } else {
            mView_long.setVisibility(View.GONE);
            mView_short.setVisibility(View.VISIBLE);
        }
        //二维码
        mNslv_qr.setAdapter(new OrderQrAdapter(item.ticketList));
        // A transparent selector keeps the ticket list from drawing a highlight on its rows when
        // they are pressed.
        mNslv_qr.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The text is cleared first because the holder is reused for other rows. Without this, a
        // non-activity row would keep the reference price of an earlier activity row.
        mTv_originPrice.setText("");
        if (item.activity != null) {
            mTv_originPrice.setText(PriceFormatter.getPromotePrice(item.activity.specList));
        }
        // The strike-through is applied on every bind, including when the text has been left
        // empty.
        mTv_originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }


}
