/*
 * Shows one gift per list row: its picture, name and required score, plus a progress bar and a
 * percent label for how much of its count has been exchanged. createView inflates the row layout,
 * and bindData fills it from the holder's current item.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Gift;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 积分商城商品列表的viewholder
 */
public class GiftHolder extends BaseHolder<Gift> {
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.pb_exchange)
    ProgressBar mPbExchange;
    @Bind(R.id.tv_exchange)
    TextView mTvExchange;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_gift, null);
        return view;
    }

    @Override
    protected void bindData(List<Gift> items, int position, BaseHolderAdapter<Gift> adapter) {
        // The first two positions get the top-edge line background and every other row the plain
        // one; both branches set it so no row keeps another's background.
        if (position == 0 || position == 1) {
            itemView.setBackgroundResource(R.drawable.gift_line_top);
        } else {
            itemView.setBackgroundResource(R.drawable.gift_line);
        }
        AppUtils.displayImage(item.giftPicture, mIvPicture, R.mipmap.default_image);
        mTvTitle.setText(item.giftName);
        mTvPrice.setText(item.needScore);
        mPbExchange.setMax(item.count);
        mPbExchange.setProgress(item.exchangeCount);
        // Integer math truncates: exchangeCount 50 of count 200 gives 50*100/200 = 25, shown as
        // 已兑换25%, and 1 of 3 gives 33. A count of 0 makes the division throw.
        mTvExchange.setText("已兑换" + item.exchangeCount * 100 / item.count + "%");
    }
}
