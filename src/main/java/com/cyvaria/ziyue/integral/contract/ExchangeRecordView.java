/*
 * View contract for the paged exchange-record list, adding nothing to ListPagerView.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.ExchangeRecord;

public interface ExchangeRecordView extends ListPagerView<ExchangeRecord> {
}
