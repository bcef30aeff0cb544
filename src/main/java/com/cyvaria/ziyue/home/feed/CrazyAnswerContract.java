/*
 * Pairs a presenter with a view of CrazyAnswer data. Besides the LoadView states, the view shows a
 * CrazyAnswer and has a second empty state, showEmpty2.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.CrazyAnswer;

public interface CrazyAnswerContract {

    interface CrazyAnswerPresenter extends Presenter<CrazyAnswerView>{

    }

    public interface CrazyAnswerView extends LoadView<CrazyAnswer>{
         void showCrazyAnswer(CrazyAnswer crazyAnswer);
         void showEmpty2();
    }
}
