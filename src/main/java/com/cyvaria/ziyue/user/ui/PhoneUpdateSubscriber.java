/*
 * After the server accepts the new number, writes it to the signed-in user's local person row,
 * toasts success, returns RESULT_OK and closes the edit screen.
 */
package com.cyvaria.ziyue.user.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 服务器接受新号码后写入本地 person 表 (观察者随之刷新), 提示并关闭界面
 */
class PhoneUpdateSubscriber extends ProgressSubscriber<Object> {

    final EditPhoneActivity activity;

    final String phone;

    PhoneUpdateSubscriber(EditPhoneActivity activity, String phone) {
        super(activity, false);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onNext(Object o) {
        ContentValues values = new ContentValues();
        values.put("phone", phone);
        // The row is picked by the current person id, and only the phone column is changed.
        new PersonDao(AppUtils.getAppContext()).updateById(AppUtils.getPersonId(), values);
        Toast.makeText(activity.getApplication(), activity.getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the opening screen that the phone number changed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
