package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.ListPagerView;

/**
 * 赠送记录列表界面
 */
public interface GiveRecordListView extends ListPagerView {


}
