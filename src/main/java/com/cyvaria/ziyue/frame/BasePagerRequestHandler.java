/*
 * Shows a request's outcome as a BaseListFragment load state: null data gives EMPTY, any other
 * data gives SUCCESS, and an error gives ERROR. The fragment is fetched from the abstract
 * getLoadPagerFragment each time it is used, and a null fragment skips the update.
 */
package com.cyvaria.ziyue.frame;

import com.cyvaria.ziyue.fragment.BaseListFragment;
import com.cyvaria.ziyue.view.LoadPagerView;

public abstract class BasePagerRequestHandler<T> implements IRequestHandler<T> {

    public abstract BaseListFragment getLoadPagerFragment();

    @Override
    public void onSucceed(boolean fromCache, T data) {
        if (getLoadPagerFragment() != null) {
            getLoadPagerFragment().setLoadState(
                    data == null ? LoadPagerView.LoadState.EMPTY : LoadPagerView.LoadState.SUCCESS);
            // setData receives the data even when it is null.
            getLoadPagerFragment().setData(data);
        }
    }

    @Override
    public void onErrorResult(boolean fromCache, String error, String code, Exception e) {
        if (getLoadPagerFragment() != null) {
            getLoadPagerFragment().setLoadState(LoadPagerView.LoadState.ERROR);
        }
    }
}
