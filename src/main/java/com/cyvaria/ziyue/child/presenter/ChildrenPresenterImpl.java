/*
 * Loads the children list for ChildrenFragment: loadData shows the loading state, then asks
 * ChildManager for the list with a PagerSubscriber and registers the subscription through
 * addSubscription.
 */
package com.cyvaria.ziyue.child.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

/**
 * 孩子列表p实现
 */
public class ChildrenPresenterImpl extends PagerPresenter<ChildrenContract
        .ChildrenView,List<Child>> implements
        ChildrenContract
        .ChildrenPresenter {

    @Override
    public void loadData() {
        view.showLoading();
        addSubscription(ChildManager.getInstance().getChildrenList(new PagerSubscriber()));
    }

}
