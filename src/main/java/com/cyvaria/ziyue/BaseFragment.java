/*
 * Base for fragments that pair with a Presenter. onAttach casts the host to BaseActivity.
 * onCreateView runs initBeforeView, inflates getLayoutId, creates the presenter and attaches this
 * fragment as its view, binds views and calls loadData before returning the root. View bindings
 * are released in onDestroyView, while the presenter is detached only in onDestroy. Started
 * activities receive this fragment's class name in "activity_from", as with BaseActivity.
 */
package com.cyvaria.ziyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ToastUtils;

public abstract class BaseFragment<T extends Presenter> extends Fragment implements BaseView {

    public BaseActivity activity;

    protected View rootView;

    public T presenter;

    protected String className;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException when the host is not a BaseActivity, so every host
        // must extend it.
        activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBeforeView();
        // Inflated with a null parent, so the layout's root params are not resolved against the
        // container.
        rootView = inflater.inflate(getLayoutId(), null);
        // The presenter is attached before bindViews and loadData so that loadData can call it and
        // it can call back into this view.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        bindViews();
        // Runs before the root view is returned to the framework, so any view work here acts on
        // rootView before it is attached.
        loadData();
        return rootView;
    }

    protected void initBeforeView() {
    }

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected abstract void loadData();

    protected void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public Context getContext() {
        // Returns the host stored in onAttach, so it is null until onAttach has run.
        return activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void navigateTo(Class<? extends Activity> clazz) {
        Intent intent = new Intent(activity, clazz);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            intent.putExtra("activity_from", getClass().getSimpleName());
        }
        super.startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so the toast does not need the fragment to be attached.
        ToastUtils.show(AppUtils.getAppContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
