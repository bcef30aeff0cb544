/*
 * Pairs the discovery presenter with its view. Besides the LoadView states, the view shows the
 * discovery home, stops a refresh and shows a list of Lecturer entries.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.DiscoveryHome;
import com.cyvaria.ziyue.model.Lecturer;

import java.util.List;

public interface DiscoveryContract {
    interface DiscoveryPresenter extends Presenter<DiscoveryView> {
    }

    interface DiscoveryView extends LoadView<DiscoveryHome> {
        void showDiscoveryHome(DiscoveryHome discoveryHome);

        void stopRefresh();

        void showLecturers(List<Lecturer> lecturers);
    }
}
