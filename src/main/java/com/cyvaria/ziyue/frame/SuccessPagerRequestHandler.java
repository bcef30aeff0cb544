/*
 * Sets SUCCESS for every success and passes the data to setData, even null data, instead of
 * switching to EMPTY.
 */
package com.cyvaria.ziyue.frame;

import com.cyvaria.ziyue.view.LoadPagerView;

public abstract class SuccessPagerRequestHandler<T> extends BasePagerRequestHandler<T> {
    @Override
    public void onSucceed(boolean fromCache, T data) {
        if (getLoadPagerFragment() != null) {
            getLoadPagerFragment()
                    .setLoadState(LoadPagerView.LoadState.SUCCESS);
            getLoadPagerFragment().setData(data);
        }
    }


}
