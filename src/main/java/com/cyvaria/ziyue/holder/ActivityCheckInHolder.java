/*
 * Fills one row of the ticket check-in list with the enrollee's avatar, name, phone and ticket
 * type, plus how many of their tickets are checked out of the total.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Ticket;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * Function:活动验票    报名人员的列表holder
 */
public class ActivityCheckInHolder extends BaseHolder<Ticket> {
    @Bind(R.id.iv_item_activity_checkin_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.iv_item_activity_checkin_name)
    TextView mTv_name;
    @Bind(R.id.iv_item_activity_checkin_phone)
    TextView mTv_phone;
    @Bind(R.id.iv_item_activity_checkin_progress)
    TextView mTv_progress;
    @Bind(R.id.iv_item_activity_checkin_type)
    TextView mTv_type;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_activity_checkin, null);
    }

    @Override
    protected void bindData(List<Ticket> list, int position, BaseHolderAdapter<Ticket> adapter) {
        // The avatar is drawn as a circle at 40 by 40, with icon_circle_default passed as the
        // default image.
        AppUtils.displayCircleImageWithSize(item.headPic, mIv_avatar, R.mipmap.icon_circle_default, 40, 40);
        mTv_name.setText(item.personName);
        mTv_phone.setText(item.personPhone);
        // The total is checked plus not-checked. For example, 2 checked and 3 not checked shows
        // 数量:    2/5.
        mTv_progress.setText("数量:    " + item.checkedCount + "/" + (item.checkedCount + item.notCheckedCount));
        mTv_type.setText(item.itemName);
    }
}
