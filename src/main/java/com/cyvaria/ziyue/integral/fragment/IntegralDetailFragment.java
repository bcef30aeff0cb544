/*
 * Shows the paged points log. The base list fragment gets an IntegralDetailModel as its presenter
 * and wraps each page's data in an IntegralDetailAdapter.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.integral.adapter.IntegralDetailAdapter;
import com.cyvaria.ziyue.integral.contract.IntegralDetailModel;

import java.util.List;

public class IntegralDetailFragment extends LoadListPagerFragment {

    @Override
    protected Presenter createPresenter() {
        return createDetailPresenter();
    }

    /**
     * Raw List; its items are expected to be IntegralDetail, because that is the type the adapter
     * is built for.
     */
    @Override
    protected ListAdapter createAdapter(List datas) {
        return new IntegralDetailAdapter(datas);
    }

    protected IntegralDetailModel createDetailPresenter() {
        return new IntegralDetailModel();
    }
}
