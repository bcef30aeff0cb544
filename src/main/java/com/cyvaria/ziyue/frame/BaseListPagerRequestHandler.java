/*
 * On success, shows EMPTY when the result or its list is null or empty and SUCCESS otherwise. It
 * passes any non-null list to setListData; errors follow the parent class.
 */
package com.cyvaria.ziyue.frame;

import com.cyvaria.ziyue.model.BaseListResult;
import com.cyvaria.ziyue.view.LoadPagerView;

public abstract class BaseListPagerRequestHandler<T extends BaseListResult> extends
        BasePagerRequestHandler<T> {

    @Override
    public void onSucceed(boolean fromCache, T data) {
        if (getLoadPagerFragment() != null) {
            getLoadPagerFragment().setLoadState(
                    data == null || data.list == null || data.list.size() == 0 ? LoadPagerView.LoadState.EMPTY
                            : LoadPagerView.LoadState.SUCCESS);
            // An empty list that is not null is still passed on, alongside the EMPTY state.
            if (data != null && data.list != null) {
                getLoadPagerFragment().setListData(data.list);
            }
        }
    }

}
