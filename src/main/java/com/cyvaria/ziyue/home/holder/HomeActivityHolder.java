/*
 * Shows one recommended item in the home list: createView inflates its row, and bindData loads the
 * logo and fills the title, entry count and price from the current item.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Recommend;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;

import java.util.List;

public class HomeActivityHolder extends BaseHolder<Recommend> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_home_activity, null);
    }

    @Override
    protected void bindData(List<Recommend> list, int position, BaseHolderAdapter<Recommend> adapter) {
        ImageLoader.displayImage(item.logo, mIvPicture);
        mTvTitle.setText(item.name);
        // The entry count is formatted into a string resource, so the text around the number comes
        // from resources.
        mTvCount.setText(AppUtils.getString(R.string.home_activity_entry, item.entriesNumber));
        // The raw price goes through MoneyUtils.centsToYuan before being inserted into the price
        // format string, so the field itself holds cents.
        mTvPrice.setText(AppUtils.getString(R.string.symbol_price, MoneyUtils.centsToYuan(item.price)));
    }
}
