/*
 * Shows one group member as an avatar-only item: createView inflates the layout and binds
 * mIv_avatar, and bindData loads the member's picture into it at a 50dp square.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class GroupMemberAvatarHolder extends BaseHolder<Person> {

    @Bind(R.id.iv_item_group_member_avatar)
    ImageView mIv_avatar;

    /**
     * Takes no Activity, and this holder adds no click handling.
     */
    public GroupMemberAvatarHolder() {

    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_group_member_avatar, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<Person> parent, int position, BaseHolderAdapter<Person> adapter) {
        // headPic is handed to AppUtils as given, even when it is empty.
        AppUtils.displayImageWithDefault(item.headPic, mIv_avatar, AppUtils.dp2px(50), AppUtils.dp2px(50));
    }
}
