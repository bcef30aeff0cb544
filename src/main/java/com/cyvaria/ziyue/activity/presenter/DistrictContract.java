/*
 * Declares a paged activity list view that can also display a list of districts, plus the
 * presenter interface that ActiveListPresenter implements.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.District;

import java.util.List;

public interface DistrictContract {

    interface DistrictContractView extends ListPagerView<ActiveModel> {

        void showDistricts(List<District> o1);

    }

    interface DistrictContractPresenter extends Presenter<DistrictContractView> {
    }
}
