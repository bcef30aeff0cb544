/*
 * Receives a fetched result as a progress-showing subscriber, casts each emitted item to
 * CrazyAnswer and hands it to the fragment's handleResult.
 */
package com.cyvaria.ziyue.home.fragment;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.CrazyAnswer;

class CrazyAnswerFetchSubscriber extends ProgressSubscriber {
    final CrazyAnswerFragment fragment;

    CrazyAnswerFetchSubscriber(CrazyAnswerFragment fragment, Context context, boolean showProgress){
        super(context,showProgress);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // CrazyAnswer.
        handleAnswer((CrazyAnswer)t);
    }
    public void handleAnswer(CrazyAnswer result) {
        fragment.handleResult(result);
    }
}
