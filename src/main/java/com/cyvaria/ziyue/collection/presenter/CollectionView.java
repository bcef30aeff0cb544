package com.cyvaria.ziyue.collection.presenter;

import com.cyvaria.ziyue.ListPagerView;

/**
 * Marker type for collection screens; adds nothing to ListPagerView.
 */
public interface CollectionView extends ListPagerView {

}
