package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;

/**
 * Raw ListPagerView with no element type.
 */
public interface IntegralView extends ListPagerView{
}
