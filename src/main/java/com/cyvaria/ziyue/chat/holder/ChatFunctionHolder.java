/*
 * Shows one ChatFunction entry as an icon with a label. createView inflates item_chat_function,
 * and bindData sets the icon from the item's resId and the label from its name. mIvPicture and
 * mTvName are the fields that the generated binder fills.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.model.ChatFunction;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ChatFunctionHolder extends BaseHolder<ChatFunction> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;


    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_chat_function, null);
    }

    @Override
    protected void bindData(List<ChatFunction> data, int position, BaseHolderAdapter<ChatFunction> adapter) {
        mIvPicture.setImageResource(item.resId);
        mTvName.setText(item.name);
    }
}
