/*
 * Shows one used ticket in a list grouped by date: code, person, product and package names, and a
 * quantity. showDate compares this ticket's relative check time with the previous row's, so only
 * the first ticket of each date shows the date header and its divider. The views come from the
 * base constructor's ButterKnife binding.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.CheckType;
import com.cyvaria.ziyue.model.Ticket;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class TicketHolder extends BaseHolder<Ticket> {
    @Bind(R.id.tv_item_ticket_date)
    TextView mTv_date;
    @Bind(R.id.tv_item_ticket_person)
    TextView mTv_person;
    @Bind(R.id.tv_item_ticket_code)
    TextView mTv_code;
    @Bind(R.id.tv_item_ticket_name)
    TextView mTv_name;
    @Bind(R.id.tv_item_ticket_type)
    TextView mTv_type;
    @Bind(R.id.view_item_ticket_line)
    View mLineView;
    @Bind(R.id.tv_item_ticket_quantity)
    TextView mTv_quantity;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(),
                R.layout.item_ticket, null);
        return view;
    }

    @Override
    protected void bindData(List<Ticket> list, int position,
            BaseHolderAdapter<Ticket> adapter) {
        mTv_code.setText("验证码:  " + item.ticketId);
        mTv_person.setText("报名人:  " + item.personName);
        mTv_name.setText(item.orderItem.productName);
        mTv_type.setText("报名类型:  " + item.orderItem.itemName);
        showDate(list, position);
        // CheckType.ALL shows the order item's full quantity; any other check type counts this
        // ticket as one.
        if (item.checkType == CheckType.ALL) {
            mTv_quantity.setText("x" + item.orderItem.itemQuantity);
        } else {
            mTv_quantity.setText("x1");
        }
    }

    private void showDate(List<Ticket> list, int position) {
        try {
            String date = TimeFormatter.formatRelativeTimestamp(item.checkTime);
            // Example: if rows 2 and 3 both format to the same relative date, row 3 hides its
            // header. Row 0 always shows one, since it has no previous row.
            if (position >= 1) {
                if (date.equals(TimeFormatter.formatRelativeTimestamp(list
                        .get(position - 1).checkTime))) {
                    mTv_date.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                } else {
                    mTv_date.setVisibility(View.VISIBLE);
                    mLineView.setVisibility(View.VISIBLE);
                    mTv_date.setText(date);
                }
            } else {// 第一条记录
                mTv_date.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                mTv_date.setText(date);
            }
        } catch (Exception e) {
            // Any exception from formatting or list access is only printed, so the header keeps
            // whatever visibility and text the reused row last had.
            e.printStackTrace();
        }
    }
}
