/*
 * Row holder over OrderItem data for an organization's comment-publishing screen. It inflates its
 * own layout and shows the item's picture at 60 by 60.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.OrderItem;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 功能描述： 机构发布评论活动的孩子头像资源
 */
public class PublishActivityCommentHolder extends BaseHolder<OrderItem> {
    @Bind(R.id.iv_item_publish_activity_comment)
    ImageView mIv_picture;//孩子头像
    @Bind(R.id.tv_item_publish_activity_comment_content)
    TextView mTv_content;//评论内容

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_publish_activity_comment, null);
    }

    @Override
    protected void bindData(List<OrderItem> lists, int position, BaseHolderAdapter<OrderItem> adapter) {
        // The picture is requested at 60 by 60, smaller than the 100 by 100 used by the order and
        // activity rows.
        AppUtils.displayBanner(item.picture, mIv_picture, 60, 60);
    }
}
