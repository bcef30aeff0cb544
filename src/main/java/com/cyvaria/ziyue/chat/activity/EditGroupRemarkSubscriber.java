/*
 * After the group remark request succeeds, saves a PersonGroup locally, hands the new remark back
 * to the caller as the remark_name result extra and closes the editor.
 */
package com.cyvaria.ziyue.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class EditGroupRemarkSubscriber extends ProgressSubscriber<Object> {

    final EditGroupRemarkActivity activity;

    final String remark;

    EditGroupRemarkSubscriber(EditGroupRemarkActivity activity, Context context, boolean showProgress, String remark) {
        super(context, showProgress);
        this.activity = activity;
        this.remark = remark;
    }

    @Override
    public void onNext(Object object) {
        Toast.makeText(activity.getApplication(), activity.getString(R.string.edit_group_remark_success), Toast.LENGTH_SHORT).show();
        PersonGroup group = new PersonGroup();
        group.remarkName = remark;
        // The chat id comes from ChatMessageHelper's current chat rather than from the activity,
        // while groupId comes from the activity.
        group.chatId = ChatMessageHelper.getCurrentChatId();
        group.groupId = activity.groupId;
        activity.personGroupDao.save(group);
        Intent data = new Intent();
        data.putExtra("remark_name", remark);
        // The result is set before finish so that the calling screen receives RESULT_OK together
        // with the remark.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
