/*
 * One row in the child picker popup. It inflates item_give_child, shows the child's avatar and
 * name, and paints the row background to show whether that child is the current gift target. The
 * selection flag it reads is set by GiveFragment.
 */
package com.cyvaria.ziyue.give.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 可赠送的孩子列表项
 */
public class GiveChildrenHolder extends BaseHolder<Child> {

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView    mTvName;

    @Override
    protected View createView() {
        // It inflates with the application context and no parent, so the layout's root layout
        // params are not applied.
        return View.inflate(AppUtils.getAppContext(), R.layout.item_give_child,null);
    }

    @Override
    protected void bindData(List<Child> data, int position, BaseHolderAdapter<Child> adapter) {

        // GiveFragment.onChildSelected keeps isSelected true on exactly one child, so one row gets
        // the top_bar colour. Every other row is set back to white, because a reused row may still
        // carry the highlight from its last child.
        if (item.isSelected) {
            //已选中
            itemView.setBackgroundColor(AppUtils.getAppContext().getResources()
                    .getColor(R.color.top_bar));
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }
        // Falls back to icon_circle_default while the image loads or when headPic cannot be
        // loaded.
        ImageLoader.loadImage(item.headPic, mIvAvatar,
                R.mipmap.icon_circle_default);
        mTvName.setText(item.childName);
    }

}
