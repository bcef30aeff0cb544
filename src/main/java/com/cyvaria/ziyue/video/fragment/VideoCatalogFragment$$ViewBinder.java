/*
 * Finds the catalog ListView of a VideoCatalogFragment by id and stores it in mLvCatalog, failing
 * with a message naming the field if the id is absent; unbind sets the field back to null.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoCatalogFragment$$ViewBinder<T extends VideoCatalogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_catalog, "field 'mLvCatalog'");
    target.mLvCatalog = finder.castView(view, R.id.lv_catalog, "field 'mLvCatalog'");
  }

  @Override public void unbind(T target) {
    target.mLvCatalog = null;
  }
}
