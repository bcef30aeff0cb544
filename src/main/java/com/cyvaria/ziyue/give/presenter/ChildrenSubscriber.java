/*
 * Second stage of loading the give screen. IntegralSubscriber starts it after the balance arrives,
 * and it attaches the fetched children to that Integral before passing the combined result to the
 * view. Failures show the error state instead.
 */
package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Integral;

import java.util.List;

/**
 * 获取可赠送对象列表后执行的回调
 */
class ChildrenSubscriber extends ApiSubscriber {

    final IntegralSubscriber parent;
    final Integral           integral;

    ChildrenSubscriber(IntegralSubscriber parent, Integral result) {
        this.parent = parent;
        integral = result;
    }

    @Override
    public void onNext(Object o) {
        // The cast to List<Child> is unchecked, so a payload of any other type fails only when its
        // elements are used.
        onChildrenLoaded((List<Child>) o);
    }

    public void onChildrenLoaded(List<Child> list) {
        // The Integral is filled in place, so the view receives the same object IntegralSubscriber
        // got, now carrying the children.
        integral.children = list;
        //封装好的数据
        parent.presenter.view.showData(integral);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        parent.presenter.view.showError();
    }
}
