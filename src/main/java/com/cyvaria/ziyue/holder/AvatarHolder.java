/*
 * Shows one avatar in a list whose items are the image strings themselves. Each item is passed
 * straight to the loader as a 50 by 50 circular image, with the default circle resource as its
 * placeholder.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class AvatarHolder extends BaseHolder<String> {
    @Bind(R.id.iv_item_avatar)
    ImageView mIv_avatar;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_avatar, null);
        return view;
    }

    @Override
    protected void bindData(List<String> data, int position, BaseHolderAdapter<String> adapter) {
        AppUtils.displayCircleImageWithSize(item, mIv_avatar, R.mipmap.icon_circle_default, 50, 50);

    }
}
