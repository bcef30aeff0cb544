/*
 * Declares a view that loads a String and a presenter interface for it; neither adds methods.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;

public interface StringContract {
    interface StringContractView extends LoadView<String> {

    }

    interface StringContractPresenter extends Presenter<StringContractView> {

    }
}
