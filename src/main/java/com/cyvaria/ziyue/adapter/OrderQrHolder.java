/*
 * Row holder that shows one ticket's code as text and as a QR image, plus a divider whose length
 * marks the last row.
 */
package com.cyvaria.ziyue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Ticket;
import com.cyvaria.ziyue.utils.AppUtils;
import com.libs.zxing.QrCodeEncoder;

import java.util.List;

/**
 * 订单二维码Holder
 */
public class OrderQrHolder extends BaseHolder<Ticket> {
    @Bind(R.id.tv_item_order_qr)
    TextView mTv_code;
    @Bind(R.id.iv_item_order_qr)
    ImageView mIv_qr;
    @Bind(R.id.view_short)
    View mView_short;
    @Bind(R.id.view_long)
    View mView_long;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_order_qr, null);
    }

    @Override
    protected void bindData(List<Ticket> list, int position, BaseHolderAdapter<Ticket> adapter) {
        mTv_code.setText("验证码: "+ item.ticketId);
        // Encodes a fixed URL prefix followed by ticketId into a 145 dp square, converted to
        // pixels; the bitmap is rebuilt on every bind.
        mIv_qr.setImageBitmap(QrCodeEncoder.buildBitmap("http://www.qrhost.example/qr/order/" + item.ticketId, AppUtils.dp2px(145), AppUtils.dp2px(145)));

        // Only the last position shows the long divider; e.g. with 3 tickets, position 2 does.
        // Both branches set both views because recycled rows keep their old visibility.
        if (position == list.size() -1) {
            mView_long.setVisibility(View.VISIBLE);
            mView_short.setVisibility(View.GONE);
        } else {
            mView_long.setVisibility(View.GONE);
            mView_short.setVisibility(View.VISIBLE);
        }
    }
}
