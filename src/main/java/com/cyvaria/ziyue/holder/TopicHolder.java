/*
 * Shows a topic row with title, date, author name and avatar, and a cover picture loaded at full
 * screen width and 230 dp tall. Which of two divider views shows depends on whether the row is the
 * last in the list.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.TopicModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TopicHolder extends BaseHolder<TopicModel> {
    @Bind(R.id.tv_topic_title)
    TextView mTvTopicTitle;
    @Bind(R.id.iv_author_pic)
    ImageView mAuthorPic;
    @Bind(R.id.iv_topic_pic)
    ImageView mIvTopicPic;
    @Bind(R.id.tv_author_name)
    TextView mTvAuthorName;
    @Bind(R.id.tv_data)
    TextView mTvData;
    @Bind(R.id.view_short)
    View mView_short;
    @Bind(R.id.view_long)
    View mView_long;

    private ImageLoader imageLoader;//imageloader

    @Override
    protected View createView() {
        View view =  View.inflate(AppUtils.getAppContext(), R.layout.item_topic, null);
        ButterKnife.bind(this, view);
        imageLoader = ImageLoader.getInstance();//实例化imageloader

        return view;
    }

    @Override
    protected void bindData(List<TopicModel> topicModels, int position, BaseHolderAdapter<TopicModel> adapter) {
        // item is the element setData picked for this position, so these fields come from the same
        // list passed here as topicModels.
        mTvTopicTitle.setText(item.title);
        mTvData.setText(TimeFormatter.formatDateTimeDotted(item.createTime));
        mTvAuthorName.setText(item.author);
        AppUtils.displayAvatar(item.authorHeadPic, mAuthorPic);
        //图片宽度是屏幕的宽度，高度由距离标准计算出来
        AppUtils.displayImageWithSize(item.picture, mIvTopicPic, R.mipmap.icon_banner_default, CommonUtils.getScreenWidth(), CommonUtils.dpToPx(230));
        //只有最后一个结尾
        if(position+1 == topicModels.size()) {
            // Example: with 5 topics, position 4 gives 4+1 == 5, so only that row shows the long
            // divider and hides the short one, and every other row does the reverse. Setting both
            // views in each branch resets rows that are reused.
            mView_short.setVisibility(View.GONE);
            mView_long.setVisibility(View.VISIBLE);
        } else {
            mView_short.setVisibility(View.VISIBLE);
            mView_long.setVisibility(View.GONE);
        }
    }
}
