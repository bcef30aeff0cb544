/*
 * Row holder for an activity card built from an ActiveModel. createView inflates the card layout
 * and binds the annotated view fields, then bindData fills those fields from the inherited item
 * each time a position is shown.
 */
package com.cyvaria.ziyue.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

/**
 * 活动Holder
 */
public class ActivityHomeGreatHolder extends BaseHolder<ActiveModel> {
    @Bind(R.id.iv_item_activity_home_great)
    ImageView mIv_icon;
    @Bind(R.id.tv_item_activity_home_great_time)
    TextView mTv_time;
    @Bind(R.id.tv_item_activity_home_great_hot)
    TextView mTv_hot;
    @Bind(R.id.tv_item_activity_home_great_price)
    TextView mTv_price;
    @Bind(R.id.tv_item_activity_home_name)
    TextView mTv_name;
    @Bind(R.id.tv_item_activity_home_great_origin_price)
    TextView mTv_originPrice;

    @Override
    protected View createView() {
        // Inflated with the application context and no parent; ButterKnife.bind has to run before
        // bindData, or the @Bind fields are still null.
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_activity_home_great, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<ActiveModel> list, int position, BaseHolderAdapter<ActiveModel> adapter) {
        AppUtils.displayImage(item.picture, mIv_icon, R.mipmap.icon_banner_default);
        // Formats the deadline with the pattern and appends a separator; e.g. a deadline on March
        // 5 renders as "03月05日截至  |  ".
        mTv_time.setText(TimeFormatter.formatTimestampWithPattern(item.enrollDeadline, "MM月dd日截至")+"  |  ");
        mTv_price.setText(PriceFormatter.getPriceRange(item.specList));
        mTv_name.setText(item.name);
        mTv_originPrice.setText(PriceFormatter.getPromotePrice(item.specList));
        // Sets the strike-through flag on every bind; Paint.setFlags replaces the whole flag set
        // rather than adding one flag.
        mTv_originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
