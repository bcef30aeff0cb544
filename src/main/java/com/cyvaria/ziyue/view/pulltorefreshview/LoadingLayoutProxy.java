package com.cyvaria.ziyue.view.pulltorefreshview;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each label to every layout it was built with, so one call can change the header and the
 * footer together.
 */
class LoadingLayoutProxy implements ILoadingLayout {

    /**
     * Holds only the layouts added, in order. With neither end included, every call does nothing.
     */
    private final List<LoadingLayout> layouts = new ArrayList<>();

    /**
     * Null layouts are dropped, so the setters never meet a null entry.
     */
    void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setReleaseLabel(releaseLabel);
        }
    }
}
