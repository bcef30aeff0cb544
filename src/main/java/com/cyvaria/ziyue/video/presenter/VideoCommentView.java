/*
 * A paged list view of VideoComment with nothing added.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.VideoComment;

public interface VideoCommentView extends ListPagerView<VideoComment> {

}
