/*
 * After a homework flag request succeeds, ignores the returned value and sets the static
 * HomeworkActivity.needRefresh flag.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;

class HomeworkDetailFlagSubscriber extends ApiSubscriber<Object> {

    final HomeworkDetailActivity activity;

    HomeworkDetailFlagSubscriber(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        HomeworkActivity.needRefresh = true;
    }
}
