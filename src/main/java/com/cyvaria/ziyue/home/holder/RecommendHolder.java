/*
 * Shows one Recommend entry as a list row. createView inflates the row layout whose views fill the
 * @Bind fields. bindData then copies the holder's current item into them: logo image, name with an
 * optional column icon, enrolment count and price.
 */
package com.cyvaria.ziyue.home.holder;

import android.text.Spannable;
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
import com.cyvaria.ziyue.utils.DiscoveryTagUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.view.IconSpan;

import java.util.List;

public class RecommendHolder extends BaseHolder<Recommend> {

    @Bind(R.id.tv_item_recommend_name)
    TextView mTvName;

    @Bind(R.id.iv_item_recommend_pic)
    ImageView mIvPic;

    @Bind(R.id.tv_item_recommend_tag)
    TextView mTvTag;

    @Bind(R.id.tv_item_recommend_number)
    TextView mTvNumber;

    @Bind(R.id.tv_item_recommend_price)
    TextView mTvPrice;

    @Override
    protected View createView() {
        // No parent is passed, so the inflated row is not attached to any container at this point.
        return View.inflate(AppUtils.getAppContext(), R.layout.item_recommend, null);
    }

    @Override
    protected void bindData(List<Recommend> list, int position, BaseHolderAdapter<Recommend> adapter) {
        ImageLoader.displayImage(item.logo, mIvPic);
        // A positive value is passed to IconSpan as the icon to show before the name; zero or less
        // falls through to the plain name.
        int tagIcon = DiscoveryTagUtils.getDiscoveryTagIcon(item.columnName);
        if (tagIcon > 0) {
            // 设置type icon
            Spannable span = Spannable.Factory.getInstance().newSpannable("  " + item.name);
            span.setSpan(new IconSpan(AppUtils.getAppContext(), tagIcon), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvName.setText(span);
        } else {
            mTvName.setText(item.name);
        }

        mTvNumber.setText(item.entriesNumber + "人已报名");
        // item.price goes through MoneyUtils.centsToYuan before the yuan sign and a space are put
        // in front of it.
        mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(item.price));
    }
}
