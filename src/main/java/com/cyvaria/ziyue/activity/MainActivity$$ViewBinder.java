package com.cyvaria.ziyue.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the tabhost view to mTabHost. A missing view fails at bind time, not later.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTabHost = finder.castView((View) finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'"), android.R.id.tabhost, "field 'mTabHost'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field on unbind drops the view reference.
        target.mTabHost = null;
    }
}
