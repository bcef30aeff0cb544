package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.GiveRecord;

/**
 * 赠送记录列表界面
 */
public interface GiveRecordListView extends ListPagerView<GiveRecord> {


}
