/*
 * A row holder for one article comment in a holder-based adapter. createView inflates the comment
 * row layout, and bindData fills it from the inherited item with the avatar, name, text and
 * formatted time. The four view fields are assigned by ArticleCommentHolder$$ViewBinder.
 */
package com.cyvaria.ziyue.article.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.ArticleComment;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class ArticleCommentHolder extends BaseHolder<ArticleComment> {

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_time)
    TextView mTvTime;


    @Override
    protected View createView() {
        // Inflates using the application context and no parent view.
        return View.inflate(AppUtils.getAppContext(), R.layout.item_article_comment, null);
    }

    @Override
    protected void bindData(List<ArticleComment> twoItemList, int position, BaseHolderAdapter<ArticleComment> hadapter) {
        // R.mipmap.icon_circle_default is passed as the default image for the avatar.
        ImageLoader.displayImage(item.headPic, mIvAvatar, R.mipmap.icon_circle_default);
        mTvName.setText(item.personName);
        mTvContent.setText(item.content);
        // Formats commentDate as year-month-day, two spaces, then hour:minute on a 24-hour clock.
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.commentDate,"yyyy-MM-dd  HH:mm"));
    }
}
