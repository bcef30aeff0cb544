/*
 * Row holder for a picture list: createView inflates the picture item layout, and bindData loads
 * the current item's small image into mIvPic, falling back to a default image.
 */
package com.cyvaria.ziyue.activity.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.ImageUrl;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ActivityPictureHolder extends BaseHolder<ImageUrl>{

    @Bind(R.id.iv_item_activity_pic)
    ImageView mIvPic;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_activity_picture, null);
    }

    @Override
    protected void bindData(List<ImageUrl> urls, int position, BaseHolderAdapter<ImageUrl> adapter) {
        // Reads the inherited item rather than indexing urls by position, so the list, position
        // and adapter arguments are not used here.
        ImageLoader.displayImageWithDefault(AppUtils.getAppContext(),item.smallUrl, mIvPic, R.mipmap.default_image);
    }
}
