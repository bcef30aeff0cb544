/*
 * Renders one LiveGift: its picture loaded through ImageLoader, its name, and its ziyueBean value.
 * The row takes a highlighted look when isSelected is set. It extends BaseHolder directly, so no
 * sender lookup happens.
 */
package com.cyvaria.ziyue.live.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.LiveGift;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class LiveGiftHolder extends BaseHolder<LiveGift> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_ziyue_bean)
    TextView mTvZiyueBean;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_live_gift, null);
    }

    @Override
    protected void bindData(List<LiveGift> list, int position, BaseHolderAdapter<LiveGift> adapter) {
        ImageLoader.display(item.giftPicture, mIvPicture);
        mTvName.setText(item.giftName);
        // Both branches set the background and both text colours, so a reused row that switches
        // between selected and unselected never keeps the other state's styling.
        if (item.isSelected) {
            mIvPicture.setBackgroundResource(R.mipmap.live_gift_bg);
            mTvName.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.top_bar));
            mTvZiyueBean.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.top_bar));
        } else {
            // A transparent ColorDrawable replaces the selected background image.
            mIvPicture.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mTvName.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.white));
            mTvZiyueBean.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.white));
        }
        // Set after the colour choice in both cases; the text itself does not depend on selection.
        mTvZiyueBean.setText(item.ziyueBean);
    }
}
