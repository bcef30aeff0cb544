/*
 * Shows the paged exchange records. LoadListPagerFragment is typed to ExchangeRecordModel and
 * ExchangeRecord and takes its presenter from createExchangePresenter. It builds an
 * IntegralExchangeAdapter over the loaded records, and the fragment itself serves as the
 * ExchangeRecordView.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.adapter.IntegralExchangeAdapter;
import com.cyvaria.ziyue.integral.contract.ExchangeRecordModel;
import com.cyvaria.ziyue.integral.contract.ExchangeRecordView;

import java.util.List;
import com.cyvaria.ziyue.model.ExchangeRecord;

public class IntegralExchangeFragment extends LoadListPagerFragment<ExchangeRecordModel, ExchangeRecord> implements ExchangeRecordView {

    @Override
    protected ExchangeRecordModel createPresenter() {
        return createExchangePresenter();
    }

    @Override
    protected ListAdapter createAdapter(List<ExchangeRecord> datas) {
        return new IntegralExchangeAdapter(datas);
    }

    protected ExchangeRecordModel createExchangePresenter() {
        return new ExchangeRecordModel();
    }
}
