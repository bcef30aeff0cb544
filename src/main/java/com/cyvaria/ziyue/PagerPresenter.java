/*
 * Base presenter for LoadView screens: subclasses start their request in loadData with a
 * PagerSubscriber, which shows the data, the empty state for a null result, or the error state.
 */
package com.cyvaria.ziyue;

import com.cyvaria.ziyue.http.ApiSubscriber;

public abstract class PagerPresenter<T extends LoadView<R>, R> extends BasePresenter<T> {
    public abstract void loadData();

    public class PagerSubscriber extends ApiSubscriber<R> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(R r) {
            // A null result counts as empty rather than as an error.
            if (r == null) {
                view.showEmpty();
            } else {
                view.showData(r);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError();
        }
    }
}
