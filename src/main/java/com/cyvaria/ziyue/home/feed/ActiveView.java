package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;

/**
 * Raw ListPagerView for activities.
 */
public interface ActiveView extends ListPagerView{
}
