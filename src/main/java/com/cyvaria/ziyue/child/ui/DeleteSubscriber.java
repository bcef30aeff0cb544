/*
 * Handles the delete response for ChildDetailActivity. On success it shows a toast, re-fetches the
 * current person so PersonSaveSubscriber can store it, and refreshes the push tags. It then
 * returns RESULT_OK, so ChildrenFragment removes the row, and closes the screen.
 */
package com.cyvaria.ziyue.child.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.push.tags.PushTags;
import com.cyvaria.ziyue.utils.AppUtils;

class DeleteSubscriber extends ProgressSubscriber {


    final ChildDetailActivity activity;

    DeleteSubscriber(ChildDetailActivity activity, Context context, boolean showLoading) {
        // ChildDetailActivity passes false for showLoading here.
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onDeleteSuccess((String)o);
    }

    public void onDeleteSuccess(String response) {
        Toast.makeText(activity.getApplication(),
                activity.getString(R.string.child_detail_delete_success), Toast.LENGTH_SHORT)
                .show();

        //重新获取用户信息
        PersonService.getInstance().fetchPerson(new PersonSaveSubscriber(this), AppUtils
                .getPersonId());

        //更新tag
        PushTags.fetchTags();

        // The result must be set before finish for the caller's onActivityResult to receive it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
