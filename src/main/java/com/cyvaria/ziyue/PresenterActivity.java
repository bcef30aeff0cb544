/*
 * Activity counterpart to BaseFragment's presenter handling: after BaseActivity's onCreate has set
 * up the views and called initViews, it creates the presenter and attaches this activity, and
 * onDestroy detaches it.
 */
package com.cyvaria.ziyue;

import android.content.Context;
import android.os.Bundle;

public abstract class PresenterActivity<T extends Presenter> extends BaseActivity implements BaseView {
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This follows super.onCreate, so presenter is still null while subclasses run initViews.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract T initPresenter();

    @Override
    public Context getContext() {
        return this;
    }
}
