/*
 * Declares a view that loads one Organization and a presenter interface for it; neither adds
 * methods.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Organization;

public interface OrganizationContract {
    interface OrganizationContractView extends LoadView<Organization> {

    }

    interface OrganizationContractPresenter extends Presenter<OrganizationContractView> {

    }
}
