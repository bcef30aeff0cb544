/*
 * Paged list view contract whose items are ActiveModel entries; it adds no methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.ActiveModel;

public interface ActiveView extends ListPagerView<ActiveModel>{
}
