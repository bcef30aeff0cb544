/*
 * Opens the profile of the user named in a received person card when the card is clicked.
 */
package com.cyvaria.ziyue.chat.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;

class PersonCardRecvClickListener implements OnClickListener {

    final PersonCardRecvMessageHolder holder;

    PersonCardRecvClickListener(PersonCardRecvMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The attribute defaults to an empty string. A card without chatUserName, or with an empty
        // one, ignores the click instead of starting PersonInfoActivity.
        if (!TextUtils.isEmpty(holder.item
                .getStringAttribute("chatUserName", ""))) {
            // The third argument is passed as an empty string.
            PersonInfoActivity.start(
                    holder.activity, holder.item
                            .getStringAttribute("chatUserName", ""), "");
        }
    }
}
