/*
 * Looks up the required list view with id lv_all in the source and stores it in the fragment's
 * mLvAll field, then clears that field on unbind so the fragment no longer holds the view.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

public class ArticleAllFragment$$ViewBinder<T extends ArticleAllFragment> extends Object implements ButterKnife.ViewBinder<T> {

    @Override

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLvAll = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_all, "field 'mLvAll'"), R.id.lv_all, "field 'mLvAll'");

    }

    @Override
    public void unbind(final T target) {
        target.mLvAll = null;

    }
}
