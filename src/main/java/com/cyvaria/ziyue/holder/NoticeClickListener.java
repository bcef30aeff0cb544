/*
 * Opens the notice detail screen for the holder's current item, passing its information id, owner
 * id, owner name and receiver flag as intent extras.
 */
package com.cyvaria.ziyue.holder;

import android.content.Intent;
import android.view.View;

import com.cyvaria.ziyue.activity.NoticeDetailActivity;
import com.cyvaria.ziyue.model.NoticeModel;

/**
 * 通知公告
 */
class NoticeClickListener implements View.OnClickListener {
    final NoticeHolder holder;

    NoticeClickListener(NoticeHolder noticeHolder) {
        this.holder = noticeHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, NoticeDetailActivity.class);
        intent.putExtra("informationID", holder.item.informationId);
        intent.putExtra("ownerPartyId", holder.item.ownerPartyId);
        intent.putExtra("isReceive", holder.item.isReceive);
        // Comparing from the constant side means a null readFlag yields false rather than a
        // NullPointerException.
        intent.putExtra("isUnread", ("UNREAD".equals(holder.item.readFlag)));
        intent.putExtra("ownerPartyName", holder.item.ownerPartyName);
        holder.activity.startActivity(intent);
    }
}
