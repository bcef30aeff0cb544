/*
 * Declares the view and presenter pair for one activity model. Besides loading the model, the view
 * shows a collection result and a removal result.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.CollectionModel;

public interface CollectionContract {
    interface CollectionContractView extends LoadView<ActiveModel> {

        void showCollection(CollectionModel m);

        void showRemoved();
    }

    interface CollectionContractPresenter extends Presenter<CollectionContractView> {

    }
}
