/*
 * Fills one row of a collection list with a video's cover, title, lesson count, price and lecturer
 * name. createView inflates the row layout, and the annotated fields receive the views with the
 * matching ids. bindData then copies values from the holder's current item into those views. It
 * does nothing when the item or its video is missing.
 */
package com.cyvaria.ziyue.collection.holder;

import android.text.Spannable;
import android.text.SpannableString;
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
import com.cyvaria.ziyue.view.ColorSpan;

import java.util.List;

public class CollectionVideoHolder extends BaseHolder<CollectionModel> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_total_class)
    TextView mTvTotalClass;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_teacher_name)
    TextView mTvName;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_collection_video, null);
    }

    @Override
    protected void bindData(List<CollectionModel> list, int position, BaseHolderAdapter<CollectionModel> adapter) {

        // Returning early leaves every view unchanged.
        if (item == null || item.video == null) {
            return;
        }

        mTvName.setText(item.video.lecturerName + "老师");

        ImageLoader.displayImage(item.video.videoOneCover, mIvPicture, R.mipmap.default_image);
        // With a video type, the title becomes the type, a space, then the title. For example,
        // type "HD" and title "Intro" give "HD Intro", and the ColorSpan covers characters 0 to 2,
        // which is the type alone.
        if (TextUtils.isEmpty(item.video.videoType)) {
            mTvTitle.setText(item.title);
        } else {
            SpannableString sp = new SpannableString(item.video.videoType + " " + item.title);
            sp.setSpan(new ColorSpan(AppUtils.getColor(R.color.blue), AppUtils.dp2px
                    (2), item.video.videoType.length()), 0, item.video.videoType.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvTitle.setText(sp);
        }

        // For example, a classHour of 12 produces "共12节".
        mTvTotalClass.setText("共" + item.video.classHour + "节");
        // Prefixing an empty string sends the value through string conversion, so setText always
        // receives text whatever the field's type.
        mTvPrice.setText("" + item.video.needZiyueBean);
    }
}
