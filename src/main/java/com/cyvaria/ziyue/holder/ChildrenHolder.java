/*
 * Shows one child entry as an avatar and a name. createView inflates the row layout and binds both
 * fields to it. bindData then loads the child's head picture through ImageLoader and writes the
 * child's name, both taken from the inherited item.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ChildrenHolder extends BaseHolder<Child> {
    public ChildrenHolder(Activity activity) {
        super(activity);
    }

    @Bind(R.id.iv_item_children_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_item_children_name)
    TextView mTv_name;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_children, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<Child> mList, int position,BaseHolderAdapter<Child> mAdapter) {
        // The child_default mipmap is handed to the loader together with the picture address and
        // the target view.
        ImageLoader.displayImage(item.headPic, mIv_avatar, R.mipmap.child_default);
        mTv_name.setText(item.childName);
    }

}
