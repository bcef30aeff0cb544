/*
 * Sends a friend request to the contact in activity.chatId through EaseMob, attaching the
 * signed-in user's locally stored Person as JSON under the key person_info, then shows a result
 * toast and closes the loading dialog.
 */
package com.cyvaria.ziyue.chat.activity;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

class AddContactTask implements Runnable {

    final PersonInfoActivity activity;

    AddContactTask(PersonInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        try {
            PersonDao personDao = new PersonDao(AppUtils.getAppContext());
            Person info = personDao.getById(AppUtils.getPersonId());
            // With no local record for the current person id, neither the request nor a toast
            // happens, but the dialog is still closed below.
            if (info != null) {
                Map<String, Person> map = new HashMap<>();
                map.put("person_info", info);
                EMContactManager.getInstance().addContact(activity.chatId, new Gson().toJson(map));
                AppUtils.showToast("发送成功");
            }
        } catch (EaseMobException e) {
            System.out.println(e.getMessage());
            AppUtils.showToast("发送失败");
        }
        AppUtils.dismissLoadingDialog();
    }

}
