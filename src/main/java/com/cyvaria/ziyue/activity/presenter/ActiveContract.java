/*
 * Groups the view and presenter interfaces for a paged list of activity models. Neither one adds
 * methods to its base interface.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.ActiveModel;

public interface ActiveContract {

    interface ActiveContractView extends ListPagerView<ActiveModel>  {

    }


    interface ActiveContractPresenter extends Presenter<ActiveContractView> {
    }
}
