package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.Presenter;

/**
 * 赠送记录的Presenter接口
 */
public interface GiveRecordView extends Presenter<GiveRecordListView> {


}
