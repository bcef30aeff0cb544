/*
 * After the server accepts the new name, writes it to the signed-in user's local person row,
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
 * 服务器接受新姓名后写入本地 person 表 (观察者随之刷新), 提示并关闭界面
 */
class NameUpdateSubscriber extends ProgressSubscriber<Object> {

    final EditNameActivity activity;

    final String name;

    NameUpdateSubscriber(EditNameActivity activity, String name) {
        super(activity, false);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onNext(Object o) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The row is picked by the current person id, and only the name column is changed.
        new PersonDao(AppUtils.getAppContext()).updateById(AppUtils.getPersonId(), values);
        Toast.makeText(activity.getApplication(), activity.getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the opening screen that the name changed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
