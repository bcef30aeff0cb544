/*
 * Ties the give screen's view to its presenter. IntegralView adds the gift-success callback to a
 * loadable view of Integral.
 */
package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Integral;

/**
 * 赠送模块的View与Presenter接口
 */
public interface GiveContract {

    /**
     * 资产界面的View
     */
    interface IntegralView extends LoadView<Integral> {

        /**
         * GiveSubscriber calls this with the server's unwrapped response.
         */
        void onGiveSuccess(Object data);
    }

    /**
     * 赠送的Presenter接口
     */
    interface GiveView extends Presenter<IntegralView> {

    }

}
