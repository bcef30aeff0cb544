/*
 * Shows an article as a home message row with only its picture and title; createView inflates the
 * row layout, and bindData fills both views from the current item.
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
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class HomeMessageHolder extends BaseHolder<Article> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_home_message, null);
    }

    @Override
    protected void bindData(List<Article> list, int position, BaseHolderAdapter<Article> adapter) {
        // Unlike the tag row, it shows no type prefix, counts or time.
        ImageLoader.displayImage(item.picture,mIvPicture);
        mTvTitle.setText(item.title);
    }
}
