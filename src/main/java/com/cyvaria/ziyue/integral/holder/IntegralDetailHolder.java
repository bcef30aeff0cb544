/*
 * Renders one integral history entry as a list row. The layout is inflated once per holder, then
 * each bind writes the source, signed value, formatted creation time and type name into the bound
 * TextViews.
 */
package com.cyvaria.ziyue.integral.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.IntegralDetail;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class IntegralDetailHolder extends BaseHolder<IntegralDetail> {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_type)
    TextView mTvType;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_integral_detail, null);
    }

    @Override
    protected void bindData(List<IntegralDetail> list, int position, BaseHolderAdapter<IntegralDetail> BaseHolderAdapter) {
        mTvTitle.setText(item.source);

        // Zero and positive values use the default text colour and negatives use the price colour,
        // e.g. 15 shows "15" plain and -20 shows "-20" highlighted.
        if (item.value >= 0) {
            mTvCount.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.text_default));
        } else {
            mTvCount.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.price));
        }

        // Concatenating with an empty string keeps the sign, so negative values show their minus.
        mTvCount.setText(item.value + "");
        mTvTime.setText(TimeFormatter.formatDateWithPattern(item.createDate, "yyyy-MM-dd HH:mm"));
        mTvType.setText(item.typeName);
    }
}
