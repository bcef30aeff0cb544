/*
 * Fills one row of an activity's enrollment list from an Order: the enrollee's avatar and name,
 * the names of the order's items as the type, and the order date.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderItem;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

/**
 * 该类用于填充活动详情报名列表item条目
 */
public class ActivityEnrollHolder extends BaseHolder<Order> {

    @Bind(R.id.iv_item_activity_enroll)
    ImageView mIv_avatar;
    @Bind(R.id.tv_item_activity_enroll_name)
    TextView mTv_name;
    @Bind(R.id.tv_item_activity_enroll_type)
    TextView mTv_type;
    @Bind(R.id.tv_item_activity_enroll_time)
    TextView mTv_time;


    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_activity_enroll, null);
        return view;
    }

    @Override
    protected void bindData(List<Order> data, int position, BaseHolderAdapter<Order> adapter) {

        // The avatar is loaded as a 45 by 45 circle with the default circle image as placeholder.
        AppUtils.displayCircleImageWithSize(item.headPic, mIv_avatar, R.mipmap.icon_circle_default, 45, 45);

        mTv_name.setText(item.personName);
        // The text always starts with the type label, and each non-null item adds its name plus a
        // space. So items A and B give "类型:A B " with a trailing space, while a null or empty list
        // leaves only the label.
        StringBuilder sb = new StringBuilder();
        sb.append("类型:");
        if (item.itemList != null) {
            for (OrderItem orderItem : item.itemList) {
                if (orderItem != null) {
                    sb.append(orderItem.itemName + " ");
                }
            }
        }

        mTv_type.setText(sb.toString());
        // Only the date part is kept: year, month and day.
        mTv_time.setText(TimeFormatter.formatTimestampWithPattern(item.createTime, "yyyy-MM-dd"));

    }
}
