/*
 * A paged list view of comment models that adds nothing to ListPagerView.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.CommentModel;

public interface CommentListView extends ListPagerView<CommentModel> {
}
