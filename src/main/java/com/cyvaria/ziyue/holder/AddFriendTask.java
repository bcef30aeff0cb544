/*
 * Sends a friend request to the chat account of the holder's current item. It loads the local
 * Person for the logged-in id and serialises it with Gson, together with the app version code and
 * an ANDROID agent marker, into the request message for the chat SDK's contact manager. A toast
 * reports success or an EaseMobException failure. The loading dialog is dismissed in all three
 * cases: success, failed send, or no local person.
 */
package com.cyvaria.ziyue.holder;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加好友功能
 */
class AddFriendTask implements Runnable {

    final  SearchFriendsHolder holder;

    AddFriendTask(SearchFriendsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            PersonDao dao = new PersonDao(AppUtils.getAppContext());
            Person person = dao.getById(AppUtils.getPersonId());
            // When no stored person matches the logged-in id, no request is sent and no toast
            // appears; only the dialog is closed.
            if (person != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("person_info", person);
                map.put("version", "" + AppUtils.getPackageInfo().versionCode);
                map.put("User-Agent", "ANDROID");
                Gson gson = new Gson();
                String json = gson.toJson(map);
                EMContactManager.getInstance().addContact(holder.item.chatUsername, json);
                AppUtils.showToast("发送成功");
            }
        } catch (EaseMobException e) {
            System.out.println(e.getMessage());
            AppUtils.showToast("发送失败");
        }
        AppUtils.dismissLoadingDialog();
    }
}
