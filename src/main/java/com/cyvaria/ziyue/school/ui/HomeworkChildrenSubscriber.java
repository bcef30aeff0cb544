/*
 * Casts the children result to a List of Child without a check and passes it to
 * HomeworkActivity.buildPullSelectData; errors use ApiSubscriber's handling.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

class HomeworkChildrenSubscriber extends ApiSubscriber {

    final HomeworkActivity activity;

    HomeworkChildrenSubscriber(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showChildren((List<Child>) o);
    }

    public void showChildren(List<Child> list) {
        activity.buildPullSelectData(list);
    }
}
