/*
 * Shows the current person's giving history as a paged list. The base list fragment gets its
 * presenter from createPresenter and wraps each loaded list of GiveRecord items in a
 * GiveRecordAdapter.
 */
package com.cyvaria.ziyue.give.fragment;

import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.give.adapter.GiveRecordAdapter;
import com.cyvaria.ziyue.give.presenter.GiveRecordListView;
import com.cyvaria.ziyue.give.presenter.GiveRecordPresenter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;
import com.cyvaria.ziyue.model.GiveRecord;

public class GiveRecordFragment extends LoadListPagerFragment<GiveRecordPresenter, GiveRecord> implements GiveRecordListView {


    @Override
    protected GiveRecordPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected ListAdapter createAdapter(List<GiveRecord> data) {
        return new GiveRecordAdapter(data);
    }

    /**
     * This method is protected and not final, so a subclass can supply another presenter; the
     * default one is keyed on AppUtils.getPersonId().
     */
    protected GiveRecordPresenter newPresenter() {
        return new GiveRecordPresenter(AppUtils.getPersonId());
    }

}
