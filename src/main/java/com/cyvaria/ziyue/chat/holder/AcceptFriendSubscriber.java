/*
 * Runs when the accept-friend request succeeds. It saves the sender as a local friend and marks
 * the invite message AGREED, both in memory and in the database. It then refreshes the list
 * adapter so the row redraws with the new state.
 */
package com.cyvaria.ziyue.chat.holder;

import android.content.ContentValues;
import android.content.Context;

import com.cyvaria.ziyue.chat.model.InviteMesageStatus;
import com.cyvaria.ziyue.db.FriendDao;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 接受好友请求
 */

class AcceptFriendSubscriber extends ProgressSubscriber<Object> {
    final NewFriendsHolder holder;

    AcceptFriendSubscriber(NewFriendsHolder holder, Context context,
                                  boolean dialog) {
        super(context, dialog);
        this.holder = holder;
    }

    @Override
    public void onNext(Object o) {
        //将对方添加到自己的好友列表并保存到数据库
        com.cyvaria.ziyue.chat.model.Friend friend = new com.cyvaria.ziyue.chat.model.Friend();
        // Only the id, taken from the invite's from field, is filled in before the friend is
        // saved.
        friend.id = (holder.item).from;
        new FriendDao(AppUtils.getAppContext())
                .save(friend);

        // 把通知改为已同意
        (holder.item).status = InviteMesageStatus.AGREED;
        ContentValues values2 = new ContentValues();
        // The status column stores the enum ordinal, so reordering the InviteMesageStatus
        // constants would change the meaning of rows already saved.
        values2.put("status", (holder.item).status.ordinal());
        new InviteMessageDao(AppUtils.getAppContext())
                .updateById((holder.item).id, values2);

        // The item's status was changed in place, so the adapter must rebind for the row to show
        // the agreed state.
        holder.adapter.notifyDataSetChanged();
    }
}
