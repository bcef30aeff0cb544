/*
 * Renders a system message about an order as a list row: date, product name, picture, count, price
 * and package type, all read from the message's nested order item. A click listener set in
 * initListeners calls openOrderDetail, which opens the order screen for that order id. createView
 * only inflates the layout; the views are filled by the base constructor's ButterKnife binding.
 */
package com.cyvaria.ziyue.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.CheckType;
import com.cyvaria.ziyue.model.Message;
import com.cyvaria.ziyue.order.ui.OrderActivityActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

/**
 * 系统消息 holder
 */
public class SystemMessageHolder extends BaseHolder<Message> {

    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_type)
    TextView mTvType;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_system_message, null);
        return view;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The listener reads item only when the row is clicked, so it uses the row most recently
        // passed to setData.
        itemView.setOnClickListener(SystemMessageClickListener.create(this));
    }

    final void openOrderDetail(View view) {
        Intent intent = new Intent(view.getContext(), OrderActivityActivity.class);
        intent.putExtra("orderId", item.item.orderId);
        // The row is inflated with the application context, so starting a screen from it outside
        // an Activity needs FLAG_ACTIVITY_NEW_TASK.
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    protected void bindData(List<Message> messages, int position, BaseHolderAdapter<Message> adapter) {
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.createTime, "yyyy.MM.dd"));
        mTvName.setText(item.item.productName);
        com.cyvaria.ziyue.chat.utils.ImageLoader.displayImage(item.item.picture, mIvPicture, R.mipmap.icon_banner_default);
        // With CheckType.ALL the row shows the item's quantity and total money; otherwise it shows
        // one unit at the single-item price. PriceFormatter.fromCents converts both amounts for
        // display.
        if (item.item.checkType == CheckType.ALL) {
            mTvCount.setText("数量:" + item.item.itemQuantity);
            mTvPrice.setText("总价:￥" + PriceFormatter.fromCents(item.item.itemTotalMoney));
        } else {
            mTvCount.setText("数量:1");
            mTvPrice.setText("总价:￥" + PriceFormatter.fromCents(item.item.itemPrice));
        }
        mTvType.setText("套餐类型:" + item.item.itemName);
    }

}
