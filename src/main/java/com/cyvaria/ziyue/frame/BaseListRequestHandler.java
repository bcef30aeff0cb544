/*
 * On success, shows EMPTY for a null or empty list and SUCCESS otherwise, then passes any non-null
 * list to setListData.
 */
package com.cyvaria.ziyue.frame;

import com.cyvaria.ziyue.view.LoadPagerView;

import java.util.List;

public abstract class BaseListRequestHandler<T extends List> extends BasePagerRequestHandler<T>  {

    @Override
    public void onSucceed(boolean fromCache, T data) {
        if (getLoadPagerFragment() != null) {
            getLoadPagerFragment().setLoadState(
                    data == null || data.size() == 0 ? LoadPagerView.LoadState.EMPTY
                            : LoadPagerView.LoadState.SUCCESS);
            // An empty list is still passed on, so the fragment gets both EMPTY and the empty
            // data.
            if (data != null) {
                getLoadPagerFragment().setListData(data);
            }
        }
    }
}
