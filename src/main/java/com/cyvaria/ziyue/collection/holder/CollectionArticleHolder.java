/*
 * Renders one collected article as a list row. createView inflates the row layout, and bindData
 * copies the current item's article into the bound views. Rows whose item or article is null are
 * left unchanged.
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
import com.cyvaria.ziyue.view.ColorSpan;

import java.util.List;

public class CollectionArticleHolder extends BaseHolder<CollectionModel> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_favorite)
    TextView mTvFavorite;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_time)
    TextView mTvTime;


    @Override
    protected View createView() {
        // Uses the application context and no parent, the same way the activity holder builds its
        // row.
        return View.inflate(AppUtils.getAppContext(), R.layout.item_collection_topic, null);
    }

    @Override
    protected void bindData(List<CollectionModel> allDataList, int position, BaseHolderAdapter<CollectionModel> adapter) {
        if (item != null && item.article != null) {
            // Unlike the activity row, the image here comes from the article's picture field, not
            // from the collection item's.
            ImageLoader.loadImage(item.article.picture, mIvPicture);
            if (TextUtils.isEmpty(item.article.articleType)) {
                mTvName.setText(item.article.title);
            } else {

                // Suppose articleType is "News" and title is "Tea". The text becomes "News Tea",
                // and only indices 0 to 4, the type, receive the blue ColorSpan.
                SpannableString spannableString = new SpannableString(item.article.articleType + " " + item.article.title);
                spannableString.setSpan(new ColorSpan(AppUtils.getColor(R.color.blue), AppUtils.dp2px(2), item.article.articleType.length()), 0, item.article.articleType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvName.setText(spannableString);
            }

            // Appending "" turns the numeric count into text. This matters because an int passed
            // to setText would be taken as a string resource id.
            mTvFavorite.setText(item.article.favCount + "");
            mTvComment.setText(item.article.commentCount + "");
        }
    }
}
