/*
 * Handles the answer of a person search. When the first match has a chat username, it opens that
 * person's profile and finishes the capture screen; otherwise it shows the search_friend_fail text
 * as a toast.
 */
package com.libs.zxing;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Person;

import java.util.List;

/**
 * 按扫到的子曰号查找用户, 找到后打开其个人资料
 */
class SearchPersonCallback extends ProgressSubscriber<List<Person>> {

    final CaptureActivity activity;

    SearchPersonCallback(CaptureActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(List<Person> persons) {
        // Only the first person is used. A null or empty list, or an empty chatUsername, counts as
        // not found, since the profile screen is opened by that name.
        if (persons != null && persons.size() > 0 && !TextUtils.isEmpty(persons.get(0).chatUsername)) {
            PersonInfoActivity.start(activity, persons.get(0).chatUsername, null);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplication(), activity.getString(R.string.search_friend_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
