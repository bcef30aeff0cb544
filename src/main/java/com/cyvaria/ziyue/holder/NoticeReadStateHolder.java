/*
 * Shows one person in a notice's read-state list, with the owner's name and head picture.
 * createView inflates the row layout and binds the name and avatar fields. bindData fills them
 * from the current item and loads the picture through AppUtils at the same converted size for
 * width and height.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.NoticeReadStateModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NoticeReadStateHolder extends BaseHolder<NoticeReadStateModel> {

    @Bind(R.id.tv_name)
    TextView mNTvName;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    
    private ImageLoader imageLoader;
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8)).build();
    
    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_notice_detail_unread, null);
        ButterKnife.bind(this, view);
        imageLoader = ImageLoader.getInstance();

        return view;
    }

    @Override
    protected void bindData(List<NoticeReadStateModel> items, int position, BaseHolderAdapter<NoticeReadStateModel> holderAdapter) {
        mNTvName.setText(item.ownerPartyName);
        // Width and height both come from dp2px(60), so the picture is requested square.
        AppUtils.displayImageWithDefault(item.ownerPartyHeadPic, mIvHead, AppUtils.dp2px(60), AppUtils.dp2px(60));
    }
}
