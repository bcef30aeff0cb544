/*
 * Receives the lecturer list requested by DiscoveryPagePresenter.loadLecturers and passes it to
 * the view.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Lecturer;

import java.util.List;

class LecturerListSubscriber extends ApiSubscriber {
    final DiscoveryPagePresenter presenter;

    LecturerListSubscriber(DiscoveryPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // This is an unchecked cast: a payload that is not a List throws ClassCastException here,
        // while wrong element types surface later.
        handleLecturers((List<Lecturer>) data);
    }

    public void handleLecturers(List<Lecturer> lecturers) {
        presenter.view.showLecturers(lecturers);
    }

    @Override
    public void onError(Throwable e) {
        // Only the base handling runs; the view gets no call on failure.
        super.onError(e);
    }
}
