/*
 * Renders one activity comment: the commenter's avatar and name, a star rating, the text, the
 * creation time and an optional strip of thumbnail images. Unlike the other holders here, it
 * inflates its layout with the Activity given to its constructor rather than the application
 * context.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.model.ImageUrl;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:显示活动评论
 */
public class ActivityCommentHolder extends BaseHolder<CommentModel> {
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.rb_score)
    RatingBar mRbScore;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.pgll_pic)
    PhotoGroupLinearLayout mPgllPic;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    /**
     * createView inflates with the inherited activity field, so this constructor is the way to
     * build this holder.
     */
    public ActivityCommentHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        return View.inflate(activity, R.layout.item_activity_comment, null);
    }

    @Override
    protected void bindData(List<CommentModel> list, int position, BaseHolderAdapter<CommentModel> adapter) {
        ImageLoader.displayImage(item.headPic, mIvAvatar, R.mipmap.icon_circle_default);
        mTvName.setText(item.name);
        // star is passed to setRating as is, with no scaling.
        mRbScore.setRating(item.star);
        mTvContent.setText(item.content);
        // createTime goes through the timestamp formatter rather than the date one, with two
        // spaces between date and time.
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.createTime, "yyyy-MM-dd  HH:mm"));
        // A null or empty image list hides the strip with GONE, so it takes no space; each branch
        // sets visibility, so a strip shown for one item is not left visible for the next.
        if (item.imageList != null && item.imageList.size() > 0) {
            mPgllPic.setVisibility(View.VISIBLE);
            mPgllPic.setItemCount(3);
            ArrayList<String> images = new ArrayList<>();
            for (ImageUrl image : item.imageList) {
                // Only each image's smallUrl is passed, in list order; a comment with five images
                // hands five paths to a strip set to three items.
                images.add(image.smallUrl);
            }
            mPgllPic.setImagePaths(images);
        } else {
            mPgllPic.setVisibility(View.GONE);
        }
    }
}
