/*
 * Presenter contract for the exchange-record list, typed to ExchangeRecordView.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.Presenter;

public interface ExchangeRecordPresenter extends Presenter<ExchangeRecordView> {
}
