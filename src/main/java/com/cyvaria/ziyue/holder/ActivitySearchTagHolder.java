/*
 * Shows one activity in the tag search suggestions: its picture, name, current price range and
 * struck-through original price. It also shows a divider whose length depends on whether the row
 * is last. createView binds the fields itself right after inflating, so they are set before
 * bindData uses them.
 */
package com.cyvaria.ziyue.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;

import java.util.List;

/**
 * 标签搜索提示页面Holder
 */
public class ActivitySearchTagHolder extends BaseHolder<ActiveModel> {
    @Bind(R.id.iv_activity_search_tag_icon)
    ImageView mIv_icon;
    @Bind(R.id.tv_activity_search_tag_name)
    TextView mTv_name;
    @Bind(R.id.tv_activity_search_tag_price)
    TextView mTv_price;
    @Bind(R.id.activity_search_tag_icon_short)
    View mView_short;
    @Bind(R.id.activity_search_tag_icon_long)
    View mView_long;
    @Bind(R.id.tv_activity_search_tag_origin_price)
    TextView mTv_originPrice;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_activity_search_tag, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<ActiveModel> data, int position, BaseHolderAdapter<ActiveModel> adapter) {

        // The picture is requested at 95dp square, converted to pixels for the current screen.
        AppUtils.displayImageWithSize(item.picture, mIv_icon, R.mipmap.msg_topic_default, AppUtils.dp2px(95), AppUtils.dp2px(95));

        mTv_name.setText(item.name);

        // 最后一项显示长分隔线
        if (position + 1 == data.size()) {
            mView_short.setVisibility(View.GONE);
            mView_long.setVisibility(View.VISIBLE);
        } else {
            mView_short.setVisibility(View.VISIBLE);
            mView_long.setVisibility(View.GONE);
        }

        // Both prices come from the spec list. The second one goes into the original-price view,
        // which is drawn with a strike-through.
        mTv_price.setText(PriceFormatter.getPriceRangeText(item.specList));
        mTv_originPrice.setText(PriceFormatter.getPromotePrice(item.specList));
        mTv_originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
