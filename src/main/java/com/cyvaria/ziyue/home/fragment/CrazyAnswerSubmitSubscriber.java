/*
 * Handles a submit response as a progress-showing subscriber: each emitted item is cast to
 * CrazyAnswer and passed to the fragment's handleResult, the same path the fetch subscriber uses.
 */
package com.cyvaria.ziyue.home.fragment;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.CrazyAnswer;

class CrazyAnswerSubmitSubscriber extends ProgressSubscriber {
    final CrazyAnswerFragment fragment;
    CrazyAnswerSubmitSubscriber(CrazyAnswerFragment fragment, Context context, boolean showProgress){
        super(context,showProgress);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        handleAnswer((CrazyAnswer)t);
    }
    public void handleAnswer(CrazyAnswer result) {
        fragment.handleResult(result);
    }
}
