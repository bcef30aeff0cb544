/*
 * Opens ChooseContactActivity with a class share card built from
 * TAndCClassDetailActivity.classInfo; a click before classInfo is set does nothing.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
import android.view.View;

import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;

class ShareClassClickListener implements View.OnClickListener {

    final TAndCClassDetailActivity activity;

    ShareClassClickListener(TAndCClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.classInfo != null) {
            // The card carries the class code as ziyueId, plus the class name and id, typed as a
            // class; putExtra accepts it only because ShareCard is Parcelable or Serializable, and
            // it is stored under the share_code key.
            ShareCard shareCard = new ShareCard();
            shareCard.ziyueId = activity.classInfo.classCode;
            shareCard.name = activity.classInfo.className;
            shareCard.classId = activity.classInfo.classId;
            shareCard.type = ShareCardType.ClASS;
            Intent intent = new Intent(activity, ChooseContactActivity.class);
            intent.putExtra("share_code", shareCard);
            activity.startActivity(intent);
        }
    }
}
