/*
 * Loads a single String for a TagView: loadData shows the loading state and passes a
 * PagerSubscriber to FileManager.getAgreement.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.FileManager;

public class TagListPresenter extends PagerPresenter<TagContract.TagView,String> implements TagContract.TagPresenter{
    @Override
    public void loadData() {
        view.showLoading();
        FileManager.getInstance().getAgreement(new PagerSubscriber());
    }
}
