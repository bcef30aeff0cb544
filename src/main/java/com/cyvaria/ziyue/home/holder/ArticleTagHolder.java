/*
 * Renders one article row: createView inflates the row layout, and bindData sets the picture,
 * title, favorite and comment counts and publish time from the current item. When the holder was
 * built with ArticleType.ALL and the item has a non-empty type, the title is prefixed by that type
 * and a space, and the prefix gets a ColorSpan in the blue color.
 */
package com.cyvaria.ziyue.home.holder;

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
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.ColorSpan;

import java.util.List;

public class ArticleTagHolder extends BaseHolder<Article> {

    private ArticleType articleType;
    public ArticleTagHolder(ArticleType articleType){
        this.articleType=articleType;
    }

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
        return View.inflate(AppUtils.getAppContext(), R.layout.item_info_tag, null);
    }

    @Override
    protected void bindData(List<Article> list, int position, BaseHolderAdapter<Article> adapter) {
        ImageLoader.displayImage(item.picture, mIvPicture);
        // Example: type "Video" and title "Intro" give "Video Intro", with the span over
        // characters 0 to 5, so the space stays outside it.
        if(articleType!=null&&articleType==ArticleType.ALL&&!TextUtils.isEmpty(item.articleType)) {
            SpannableString spannableString = new SpannableString(item.articleType+" "+item.title);
            // ColorSpan also receives a 2dp size and the prefix length, and the span is inclusive
            // at its start and exclusive at its end.
            spannableString.setSpan(new ColorSpan(AppUtils.getColor(R.color.blue),AppUtils.dp2px(2),item.articleType.length()), 0, item.articleType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvName.setText(spannableString);
        }else{
            mTvName.setText(item.title);
        }
        // Concatenation with "" makes text of the counts; if they are ints, a bare int passed to
        // setText would be taken as a string resource id.
        mTvFavorite.setText("" + item.favCount);
        mTvComment.setText("" + item.commentCount);
        mTvTime.setText(item.publishTimeStr);
    }
}
