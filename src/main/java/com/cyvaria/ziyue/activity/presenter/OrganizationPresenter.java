/*
 * Loads one organization by its id. loadData puts the view into its loading state, fetches the
 * organization into the base pager subscriber, and registers the returned subscription with the
 * base presenter.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.activity.presenter.OrganizationContract.OrganizationContractPresenter;
import com.cyvaria.ziyue.activity.presenter.OrganizationContract.OrganizationContractView;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.Organization;

public class OrganizationPresenter extends PagerPresenter<OrganizationContractView, Organization> implements OrganizationContractPresenter {


    private final String organizationId;

    public OrganizationPresenter(String organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        addSubscription(ActiveService.getInstance().fetchOrganization(new PagerSubscriber(), organizationId));
    }
}
