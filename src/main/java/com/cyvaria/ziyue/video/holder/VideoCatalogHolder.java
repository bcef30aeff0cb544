/*
 * Draws one entry of a course catalogue list and switches between a highlighted look and a normal
 * look according to the item's isSelected flag. createView inflates the row once, and bindData
 * restyles it on every call before setting the video name.
 */
package com.cyvaria.ziyue.video.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.VideoDirInfo;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 课程目录的holder
 */
public class VideoCatalogHolder extends BaseHolder<VideoDirInfo> {

    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_video_catalog, null);
    }

    @Override
    protected void bindData(List<VideoDirInfo> list, int position, BaseHolderAdapter<VideoDirInfo> baseHolderAdapter) {

        // Both branches set all three properties: background, text colour and icon. A row rebound
        // with a different flag therefore never keeps parts of its previous look.
        if (item.isSelected) {
            mLlRoot.setBackgroundColor(AppUtils.getAppContext().getResources().getColor(R.color.catalog_bg));
            mTvName.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.top_bar));
            mIvIcon.setImageResource(R.mipmap.video_selected);
        } else {
            mLlRoot.setBackgroundColor(AppUtils.getAppContext().getResources().getColor(R.color.white));
            mTvName.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.text_default));
            mIvIcon.setImageResource(R.mipmap.video_unselected);
        }

        // The name is set the same way for both states; only the styling depends on isSelected.
        mTvName.setText(item.videoName);
    }
}
