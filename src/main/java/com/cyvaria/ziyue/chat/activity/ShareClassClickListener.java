/*
 * Handles a tap on the share-class control by packing the setting activity's class info into a
 * share card and opening the contact chooser with that card as an extra.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;

/**
 * 分享班级
 */
class ShareClassClickListener implements View.OnClickListener {
    final ClassChatSettingActivity activity;

    ShareClassClickListener(ClassChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the group detail or its class info is still null, so taps before the
        // detail has loaded are ignored.
        if (activity.groupDetail != null && activity.groupDetail.classInfo != null) {
            ShareCard shareCard = new ShareCard();
            shareCard.ziyueId = activity.groupDetail.classInfo.classCode;
            shareCard.name = activity.groupDetail.classInfo.className;
            shareCard.classId = activity.groupDetail.classInfo.classId;
            shareCard.type = ShareCardType.ClASS;
            Intent intent = new Intent(activity, ChooseContactActivity.class);
            intent.putExtra("share_code", shareCard);
            activity.startActivity(intent);
        }
    }
}
