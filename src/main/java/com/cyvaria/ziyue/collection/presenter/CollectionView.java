/*
 * View contract for collection lists. It adds nothing to ListPagerView typed with CollectionModel.
 */
package com.cyvaria.ziyue.collection.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.CollectionModel;

public interface CollectionView extends ListPagerView<CollectionModel> {

}
