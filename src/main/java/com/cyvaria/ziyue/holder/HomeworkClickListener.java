/*
 * Opens the homework detail screen for the holder's current item. The click copies the homework,
 * owner, sender and parent ids and the receiver flag into intent extras, read at click time.
 */
package com.cyvaria.ziyue.holder;

import android.content.Intent;
import android.view.View;

import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;

/**
 * 点击出现作业详情
 */
class HomeworkClickListener implements View.OnClickListener {
    final HomeworkHolder holder;

    HomeworkClickListener(HomeworkHolder homeworkHolder) {
        this.holder = homeworkHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, HomeworkDetailActivity.class);
        intent.putExtra("homework_id", holder.item.homeworkId);
        intent.putExtra("ownerParty_id", holder.item.ownerPartyId);
        intent.putExtra("teacher_id", holder.item.sendPartyId);
        intent.putExtra("parent_id", holder.item.parentPartyId);
        intent.putExtra("isReceiver", holder.item.isReceive);
        // isUnread is true only when readFlag is exactly UNREAD. Because equals is called on the
        // constant, a null flag gives false instead of throwing.
        intent.putExtra("isUnread", ("UNREAD".equals(holder.item.readFlag)));
        holder.activity.startActivity(intent);
    }
}
