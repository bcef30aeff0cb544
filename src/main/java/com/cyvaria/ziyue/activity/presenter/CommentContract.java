/*
 * Pairs a paged comment list view, which can also report a newly added comment, with a presenter
 * interface that adds no methods.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.CommentModel;

public interface CommentContract {
   interface CommentContractPresenter extends Presenter<CommentContractView> {

   }

    interface CommentContractView extends ListPagerView<CommentModel> {

        void showCommentAdded();
    }
}
