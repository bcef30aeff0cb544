/*
 * Declares the presenter and view pair for loading a single Lecturer; neither type adds members of
 * its own.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Lecturer;

public interface LecturerContract {

    interface LecturerView extends Presenter<LecturerItemView> {

    }

    interface LecturerItemView extends LoadView<Lecturer> {

    }
}
