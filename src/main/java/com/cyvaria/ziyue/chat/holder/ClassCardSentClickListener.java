/*
 * Click listener for a sent class-card row; on click it reads the bound message's classId
 * attribute, with an empty string as the default.
 */
package com.cyvaria.ziyue.chat.holder;

import android.text.TextUtils;
import android.view.View;

class ClassCardSentClickListener implements View.OnClickListener {
    final ClassCardSentMessageHolder holder;

    ClassCardSentClickListener(ClassCardSentMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(holder.item.getStringAttribute("classId", ""))) {
        }
    }
}
