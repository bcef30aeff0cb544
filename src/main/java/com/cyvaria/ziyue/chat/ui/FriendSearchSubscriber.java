/*
 * Shows friend search results on the search screen. A null or empty list gives a failure toast.
 * Otherwise the list view replaces the prompt, gets a new adapter over the results, and the
 * keyboard is hidden.
 */
package com.cyvaria.ziyue.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.SearchFriendsAdapter;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

class FriendSearchSubscriber extends ProgressSubscriber {
    final SearchFriendsActivity activity;

    FriendSearchSubscriber(SearchFriendsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // This is an unchecked cast: at runtime only the List type is checked, not its element
        // type.
        showSearchResult((List<Person>) o);
    }

    public void showSearchResult(List<Person> persons) {
        if (persons == null || persons.size() == 0) {
            Toast.makeText(activity.getApplication(), activity.getString(R.string.search_friend_fail), Toast.LENGTH_SHORT).show();
        } else {
            activity.mLv_friend.setVisibility(View.VISIBLE);
            activity.mLl_prompt.setVisibility(View.GONE);
            activity.mLv_friend.setAdapter(new SearchFriendsAdapter(activity, persons));
            AppUtils.hideKeyboard(activity);
        }
    }
}
