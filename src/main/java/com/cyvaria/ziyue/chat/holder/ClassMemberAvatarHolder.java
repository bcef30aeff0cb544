/*
 * Renders one group member as an avatar image only. createView inflates the cell and binds
 * mIv_avatar, then bindData loads the member's head picture into it.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ClassMemberAvatarHolder extends BaseHolder<GroupMember> {

    @Bind(R.id.iv_item_group_member_avatar)
    ImageView mIv_avatar;


    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_group_member_avatar, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<GroupMember> items, int position, BaseHolderAdapter<GroupMember> ownerAdapter) {
        // Width and height are both 50dp converted to pixels, so the image is requested as a
        // square of that size.
        AppUtils.displayImageWithDefault(item.memberHeadPic, mIv_avatar, AppUtils.dp2px(50), AppUtils.dp2px(50));
    }
}
