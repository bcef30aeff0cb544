package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.ListPagerView;

/**
 * Marker view type for the exchange-record list. All behaviour comes from ListPagerView.
 */
public interface ExchangeRecordView extends ListPagerView {
}
