/*
 * Interface extending Presenter that declares no methods of its own.
 */
package com.cyvaria.ziyue.collection.presenter;

import com.cyvaria.ziyue.Presenter;

public interface CollectionPresenter extends Presenter {

}
