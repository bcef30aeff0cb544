/*
 * Fills a row of an organization's published activity list from an ActiveModel. The row shows the
 * picture, name, start and end time, address, and a checked-in over enrolled count. createView
 * inflates the row layout, and bindData writes the current item into the bound views.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

/**
 * 功能描述： 机构发布的活动列表的Holder
 */
public class OrganizationActivityHolder extends BaseHolder<ActiveModel> {
    @Bind(R.id.iv_item_activity_checkin)
    ImageView mIv_picture;//活动的图片
    @Bind(R.id.tv_item_activity_checkin_name)
    TextView mTv_name;//活动的名称
    @Bind(R.id.tv_item_activity_checkin_time)
    TextView mTv_time;//活动的时间
    @Bind(R.id.tv_item_activity_checkin_place)
    TextView mTv_place;//活动的地点
    @Bind(R.id.tv_item_activity_checkin_completion)
    TextView mTv_completion;//完成率

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_organizaion_activity, null);
    }

    /**
     * Both ends of the time range use the pattern MM-dd HH:mm, which shows month, day, hour and
     * minute with no year. They are joined by "至" after a "时间:" label.
     */
    @Override
    protected void bindData(List<ActiveModel> lists, int position, BaseHolderAdapter<ActiveModel> adapter) {
        //设置图片
        AppUtils.displayBanner(item.picture, mIv_picture, 100, 100);
        //设置名称
        mTv_name.setText(item.name);
        //设置时间
        mTv_time.setText("时间:  " + TimeFormatter.formatTimestampWithPattern(item.startTime, "MM-dd HH:mm")
                + "  至  " + TimeFormatter.formatTimestampWithPattern(item.endTime, "MM-dd HH:mm"));
        //设置地点
        mTv_place.setText(item.address);
        // The count is shown as checked over enrolled. For example, checkedNums 12 with
        // enrollCount 30 reads "12/30".
        mTv_completion.setText(item.checkedNums + "/" + item.enrollCount);
    }
}
