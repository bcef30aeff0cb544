/*
 * Receives the district list for ActiveListPresenter and hands it to the presenter's district
 * view. It then starts loading the first activity page. On failure the base subscriber handles the
 * error first, then the view shows its error state.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.activity.presenter.DistrictContract.DistrictContractView;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.District;

import java.util.List;

class ActiveDistrictSubscriber extends ApiSubscriber {
    final ActiveListPresenter presenter;

    ActiveDistrictSubscriber(ActiveListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        List<District> o1 = (List) o;
        handleDistricts(o1);
    }

    public void handleDistricts(List<District> o) {
        // The cast requires the presenter to be attached to a DistrictContractView.
        DistrictContractView view = (DistrictContractView) presenter.view;
        view.showDistricts(o);
        //加载第一页
        presenter.requestPage(0,presenter.pageSize,presenter.new ListSubscriber(true,false));
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs before the view switches to its error state.
        super.onError(e);

        ((DistrictContractView) presenter.view).showError();
    }
}
