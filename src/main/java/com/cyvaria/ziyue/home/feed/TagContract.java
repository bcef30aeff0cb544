/*
 * Pairs a presenter with a LoadView whose data is a String; neither adds methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;

public interface TagContract {

    interface TagPresenter extends Presenter<TagView>{

    }

    public interface TagView extends LoadView<String>{
    }

}
