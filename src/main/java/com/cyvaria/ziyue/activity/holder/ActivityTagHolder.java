/*
 * Row holder for an activity list entry: createView inflates the activity tag layout, and bindData
 * copies the current ActiveModel's picture, name, organizer, date range, enrollment count, star
 * rating and price into the bound views. All values come from the inherited item field, not from
 * the list or position arguments.
 */
package com.cyvaria.ziyue.activity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class ActivityTagHolder extends BaseHolder<ActiveModel> {

    @Bind(R.id.iv_item_activity_tag)
    ImageView mIvTag;

    @Bind(R.id.tv_item_activity_tag_title)
    TextView mTvTitle;

    @Bind(R.id.tv_item_activity_tag_organizer)
    TextView mTvOrganizer;

    @Bind(R.id.tv_item_activity_tag_price)
    TextView mTvPrice;   // 价格

    @Bind(R.id.rb_item_activity_tag)
    RatingBar mRb;

    @Bind(R.id.tv_item_activity_tag_time)
    TextView mTvTime;

    @Bind(R.id.tv_enroll_count)
    TextView mTvEnrollCount;

    @Bind(R.id.tv_star)
    TextView mTvStar;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_activity_tag, null);
    }

    @Override
    protected void bindData(List<ActiveModel> activiesList, int position, BaseHolderAdapter<ActiveModel> adapter) {

        ImageLoader.displayImage(item.picture, mIvTag);

        mTvTitle.setText(item.name);
        mTvOrganizer.setText(item.organizationName);
        // Both timestamps go through the same yyyy.MM.dd pattern and are joined by 至, so the start
        // and end dates share one line.
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.startTime, "yyyy.MM.dd") +
                " 至 " + TimeFormatter.formatTimestampWithPattern(item.endTime, "yyyy.MM.dd"));
        // Appends 人已报名 to the count, so an enrollCount of 12 shows as 12人已报名.
        mTvEnrollCount.setText(item.enrollCount + "人已报名");
        mRb.setRating(item.star);

        // The same star value drives both the rating bar and this label, turned into text by
        // concatenating an empty string.
        mTvStar.setText(item.star + "");

        mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(item.price));
    }

}
