/*
 * On a long press of a received text message, opens ContextMenuActivity for a result. It passes
 * the message's list position and marks the type as text.
 */
package com.cyvaria.ziyue.chat.holder;

import android.content.Intent;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.chat.activity.ContextMenuActivity;

class TextRecvLongClickListener implements OnLongClickListener {

    final TextMessageReceiveHolder holder;

    TextRecvLongClickListener(
            TextMessageReceiveHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Request code 200 identifies this result when it returns to the activity. The type extra
        // carries the TXT enum ordinal, not the enum itself.
        holder.activity.startActivityForResult((new Intent(
                holder.activity, ContextMenuActivity.class))
                .putExtra("position", holder.position).putExtra("type",
                        EMMessage.Type.TXT.ordinal()), 200);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
