package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.MyClass;

/**
 * Feeds the loaded classes into MyClassFragment and switches its view to content, empty or error.
 */
class MyClassSubscriber extends ApiSubscriber<MyClass> {

    final MyClassFragment fragment;

    MyClassSubscriber(MyClassFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only teacher classes are listed (loadClasses), so a result without any shows the empty view.
     */
    @Override
    public void onNext(MyClass myClass) {
        // The request can outlive the views. Once they are gone the result is dropped and not even
        // stored.
        if (fragment.rootView == null) {
            return;
        }
        // result is stored before loadClasses runs, and classes is read only after it.
        fragment.result = myClass;
        fragment.loadClasses();
        if (fragment.classes.isEmpty()) {
            fragment.showEmpty();
        } else {
            fragment.showContent();
        }
    }

    @Override
    public void onCompleted() {
        // Skipped once the fragment's views are gone.
        if (fragment.rootView != null) {
            // The adapter gets the list only on completion, after onNext has chosen the empty or
            // content view.
            fragment.adapter.setItems(fragment.classes);
            fragment.mPrlv_class.onRefreshComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (fragment.rootView != null) {
            // The refresh indicator is stopped on the error path as well as on completion.
            fragment.mPrlv_class.onRefreshComplete();
            fragment.showError();
        }
    }
}
