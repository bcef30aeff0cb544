/*
 * Loads one lecturer by id for a LecturerItemView. It picks which service to call from the maestro
 * flag given at construction.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.home.api.HomeService;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Lecturer;

public class LecturerPresenter extends PagerPresenter<LecturerContract.LecturerItemView, Lecturer>
        implements LecturerContract.LecturerView {
    private final String lecturerId;
    private final boolean maestro;

    public LecturerPresenter(String lecturerId, boolean maestro) {
        this.lecturerId = lecturerId;
        this.maestro = maestro;
    }

    @Override
    public void loadData() {
        view.showLoading();
        // Maestro lecturers come from HomeService.getLecturer and all others from
        // VideoService.fetchLecturer. Both paths report back through a new PagerSubscriber, so the
        // result takes the same load flow either way.
        if(maestro){
            HomeService.getInstance().getLecturer(new PagerSubscriber(), lecturerId);
        }else {
            VideoService.getInstance().fetchLecturer(new PagerSubscriber(), lecturerId);
        }
    }

}
