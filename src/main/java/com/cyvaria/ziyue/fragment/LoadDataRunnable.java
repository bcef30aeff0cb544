/*
 * When run, only calls showNoMoreData on the list pager fragment. It loads no data itself.
 */
package com.cyvaria.ziyue.fragment;

final class LoadDataRunnable implements Runnable {
    private final RxLoadListPagerFragment fragment;

    private LoadDataRunnable(RxLoadListPagerFragment fragment) {

        this.fragment = fragment;
    }

    public static Runnable create(RxLoadListPagerFragment fragment) {
        return new LoadDataRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.showNoMoreData();
    }
}
