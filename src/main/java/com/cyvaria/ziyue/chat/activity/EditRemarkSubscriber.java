/*
 * After the remark request succeeds, writes the new remark to both the in-memory person cache in
 * BaseApplication.chatManager and the PersonDao table, then closes the editor; both writes are
 * keyed by activity.chatId.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

class EditRemarkSubscriber extends ProgressSubscriber<Object> {

    final EditRemarkActivity activity;

    final String remark;

    EditRemarkSubscriber(EditRemarkActivity activity, Context context, boolean showProgress, String remark) {
        super(context, showProgress);
        this.activity = activity;
        this.remark = remark;
    }

    @Override
    public void onNext(Object object) {
        Toast.makeText(activity.getApplication(), activity.getString(R.string.edit_remark_success), Toast.LENGTH_SHORT).show();
        Person person = BaseApplication.chatManager.getPerson(activity.chatId);
        // When no Person is cached for this chat id, only the database row is updated.
        if (person != null) {
            person.remarkName = remark;
            BaseApplication.chatManager.cachePerson(person);
        }

        ContentValues values = new ContentValues();
        values.put("remark_name", remark);
        PersonDao personDao = new PersonDao(AppUtils.getAppContext());
        // Rows are matched by chat username here, unlike the delete flow, which updates by person
        // id.
        personDao.updateByChatUsername(activity.chatId, values);
        activity.finish();
    }

}
