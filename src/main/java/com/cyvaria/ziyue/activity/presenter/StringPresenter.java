/*
 * Fetches a token string for one user. loadData shows loading, then passes the base pager
 * subscriber and the user id to the activity service's token fetch.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.activity.presenter.StringContract.StringContractPresenter;
import com.cyvaria.ziyue.activity.presenter.StringContract.StringContractView;
import com.cyvaria.ziyue.http.ActiveService;

public class StringPresenter extends PagerPresenter<StringContractView, String> implements StringContractPresenter {

    private final String userId;

    public StringPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        ActiveService.getInstance().fetchToken(new PagerSubscriber(), userId);
    }
}
