/*
 * Shows one row of a notice's read list, with a name text and an avatar image that are inflated
 * and bound in createView. bindData does not read the item, so every row gets empty text and the
 * default avatar.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.NoticeDetailModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class NoticeReadHolder extends BaseHolder<NoticeDetailModel.Read> {

    @Bind(R.id.tv_name)
    TextView mNTvName;
    @Bind(R.id.iv_head)
    ImageView mIvHead;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_notice_detail_read, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<NoticeDetailModel.Read> items, int position, BaseHolderAdapter<NoticeDetailModel.Read> holderAdapter) {
        mNTvName.setText("");
        // setBackgroundResource puts the default avatar behind any image content rather than
        // setting it as the image itself.
        mIvHead.setBackgroundResource(R.mipmap.default_avatar);
    }
}
