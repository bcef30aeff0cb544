/*
 * Pairs the children-list presenter and view types: the presenter works on a ChildrenView, and
 * that view loads a List of Child.
 */
package com.cyvaria.ziyue.child.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

public interface ChildrenContract {
    interface ChildrenPresenter extends Presenter<ChildrenView> {
    }

    interface ChildrenView extends LoadView<List<Child>> {
    }
}
