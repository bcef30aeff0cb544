/*
 * Renders one collected activity as a list row. createView inflates the row layout, and the @Bind
 * fields name its image and four text views. bindData fills those views from the holder's current
 * item and does nothing when the item or its activity is null.
 */
package com.cyvaria.ziyue.collection.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.ColorSpan;

import java.util.List;

public class CollectionActivityHolder extends BaseHolder<CollectionModel> {
    @Bind(R.id.iv_item_activity_tag)
    ImageView mIvTag;
    @Bind(R.id.tv_item_activity_tag_title)
    TextView mTvTitle;
    @Bind(R.id.tv_item_activity_tag_organizer)
    TextView mTvOrganizer;
    @Bind(R.id.tv_item_activity_tag_price)
    TextView mTvPrice;
    @Bind(R.id.tv_item_activity_tag_time)
    TextView mTvTime;

    public CollectionActivityHolder() {
    }


    @Override
    protected View createView() {
        // Inflated with the application context and a null parent, so the row view starts out
        // detached from any list.
        return View.inflate(AppUtils.getAppContext(), R.layout.item_collection_activity, null);
    }

    @Override
    protected void bindData(List<CollectionModel> allDataList, int position, BaseHolderAdapter<CollectionModel> adapter) {
        if (item != null && item.activity != null) {
            // The image comes from the collection item's own picture field, not from the activity.
            ImageLoader.loadImage(item.picture, mIvTag);
            if (TextUtils.isEmpty(item.activity.activityType)) {
                mTvTitle.setText(item.activity.name);
            } else {
                // Suppose activityType is "Talk" and name is "Tea". The text becomes "Talk Tea",
                // and the span below covers indices 0 to 4, which is the type alone, without the
                // space or the name.
                SpannableString spannableString = new SpannableString(item.activity.activityType + " " + item.activity.name);
                // ColorSpan receives the blue color, a 2 dp size and the type's length.
                // INCLUSIVE_EXCLUSIVE makes the span grow if text is inserted at its start but not
                // at its end.
                spannableString.setSpan(new ColorSpan(AppUtils.getColor(R.color.blue), AppUtils.dp2px(2), item.activity.activityType.length()), 0, item.activity.activityType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvTitle.setText(spannableString);
            }

            mTvOrganizer.setText(item.activity.organizationName);
            // Both timestamps are formatted as yyyy.MM.dd and joined with the separator 至, which
            // gives a start-to-end date range.
            mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.activity.startTime, "yyyy.MM.dd") + " 至 " + TimeFormatter.formatTimestampWithPattern(item.activity.endTime, "yyyy.MM.dd"));
            // price is converted by MoneyUtils.centsToYuan and prefixed with the yuan sign and a
            // space.
            mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(item.activity.price));
        }
    }

}
