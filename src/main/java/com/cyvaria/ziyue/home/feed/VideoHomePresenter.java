/*
 * Loads the video home screen through two chained requests. The districts for the city code are
 * fetched first. The VideoHome is fetched only after them and gets that district list attached
 * before the pager subscriber receives it.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.District;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import java.util.List;

public class VideoHomePresenter extends PagerPresenter<VideoHomeContract.View2, VideoHome>
        implements VideoHomeContract.Presenter {

    @Override
    public void loadData() {
        view.showLoading();
        ActiveService.getInstance().fetchDistricts(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                handleDistricts((List<District>) o);
            }

            // The final districts parameter lets the inner subscriber attach the list once the
            // second request returns.
            public void handleDistricts(final List<District> districts) {
                ActiveService.getInstance().fetchVideoHome(new PagerSubscriber() {
                    @Override
                    public void onNext(VideoHome o) {
                        applyDistricts((VideoHome) o);
                    }

                    public void applyDistricts(VideoHome vh) {
                        if (vh != null) {
                            vh.districts = districts;
                        }
                        // super.onNext runs even for a null result, so the pager handling still
                        // receives it, just without districts.
                        super.onNext(vh);
                    }
                });
            }

            // When the district request fails, view.showError runs after the base handling, and
            // the VideoHome request is never made.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError();
            }
        }, PreferenceUtils.getStringWithDefault("cityCode", AppUtils.getCityCode()));
    }
}
