package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.IntegralDetail;

/**
 * ListPagerView of integral log entries.
 */
public interface IntegralView extends ListPagerView<IntegralDetail>{
}
