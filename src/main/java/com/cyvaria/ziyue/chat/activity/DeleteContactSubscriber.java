/*
 * Handles a successful contact-delete request: it broadcasts the deletion, drops the friend entry,
 * clears the stored remark and confirms with a toast. It then closes the screens tied to that
 * contact and finishes the settings activity.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;

class DeleteContactSubscriber extends ProgressSubscriber<Object> {

    final PersonInfoSettingActivity activity;

    DeleteContactSubscriber(PersonInfoSettingActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.on.contact.deleted");
        activity.friendDao.delete(activity.person.chatUsername);
        ContentValues values = new ContentValues();
        // The person row is kept; only remark_name is reset to an empty string, with the row
        // matched by person id.
        values.put("remark_name", "");
        PersonDao personDao = new PersonDao(AppUtils.getAppContext());
        personDao.updateById(activity.person.id, values);
        AppUtils.dismissLoadingDialog();
        Toast.makeText(activity.getApplication(), "删除成功", Toast.LENGTH_SHORT).show();
        // Only a chat screen showing this contact's conversation is closed; a null chatUsername
        // skips this step.
        if (ChatActivity.currentInstance != null && activity.person.chatUsername != null
                && activity.person.chatUsername.equals(ChatActivity.currentInstance.getConversationId()))
            ChatActivity.currentInstance.finish();
        // Any open single-chat settings screen is closed, whichever contact it shows.
        if (SingleChatSettingActivity.instance != null) {
            SingleChatSettingActivity.instance.finish();
        }
        PersonInfoActivity.refreshOnResume = true;
        activity.finish();
    }

}
