/*
 * Template for fragments. onCreateView calls preInit, stores the host activity, asks the subclass
 * for its root through createView, then runs init, initListeners and postInit in that order. So
 * activity and rootView are usable from init onward but not in preInit. onResume and onPause
 * report page visits to Baidu mobile statistics.
 */
package com.cyvaria.ziyue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;

public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preInit();
        activity = getActivity();
        rootView = createView();

        init();
        initListeners();

        postInit();

        return rootView;
    }

    protected void preInit() {

    }

    protected void postInit() {

    }

    protected void initListeners() {

    }

    public abstract View createView();

    public void init() {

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

    /**
     * Finishes the host activity. It does nothing while activity is still null, that is, before
     * onCreateView has run.
     */
    public void back(View v) {
        if (activity != null)
            activity.finish();
    }

    public void operator(View v) {

    }
}
