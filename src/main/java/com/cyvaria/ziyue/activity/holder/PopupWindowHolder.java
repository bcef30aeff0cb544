/*
 * Generic row holder for popup list items of any PopupItem type: bindData shows the item's name,
 * colours it and shows the check icon according to isItemSelected, and hides the divider on the
 * last row.
 */
package com.cyvaria.ziyue.activity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.PopupItem;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class PopupWindowHolder<T extends PopupItem> extends BaseHolder<T> {

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.iv_choose)
    ImageView mIvChoose;

    @Bind(R.id.view_line)
    View mLine;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_popup_window, null);
    }

    @Override
    protected void bindData(List<T> items, int position, BaseHolderAdapter<T> adapter) {
        mTvName.setText(item.getItemName());

        // Selected items use the top_bar colour, all others the subtitle colour.
        mTvName.setTextColor(item.isItemSelected() ? AppUtils.getAppContext().getResources().getColor(R.color.top_bar) :
                AppUtils.getAppContext().getResources().getColor(R.color.subtitle));

        mIvChoose.setVisibility(item.isItemSelected() ? View.VISIBLE : View.GONE);

        // Only the last row hides its divider: with three items, position 2 equals size minus 1
        // and gets GONE, while positions 0 and 1 stay VISIBLE.
        mLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
