/*
 * Shows a paged list of comments for one video. The video comes from the fragment arguments, and
 * its id keys the comment presenter. Rows are drawn by the comment adapter, and a dedicated image
 * is shown when the list is empty.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoComment;
import com.cyvaria.ziyue.video.adapter.VideoCommentAdapter;
import com.cyvaria.ziyue.video.presenter.VideoCommentPresenter;
import com.cyvaria.ziyue.video.presenter.VideoCommentView;

import java.util.List;

/**
 * 视频详情评论
 */
public class VideoCommentListFragment extends LoadListPagerFragment<VideoCommentPresenter, VideoComment> implements VideoCommentView {

    private Video video;

    @Override
    protected VideoCommentPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle arg = getArguments();
        // The arguments are optional. Without them, or without a "VIDEO" entry, video stays null.
        if (arg != null) {
            video = (Video) arg.getSerializable("VIDEO");
        }
    }

    protected VideoCommentPresenter newPresenter() {
        // This dereferences video, so it must run after initBeforeView has stored a non-null video
        // from the arguments. Otherwise it throws NullPointerException.
        return new VideoCommentPresenter(video.videoId);
    }

    @Override
    protected ListAdapter createAdapter(List<VideoComment> data) {
        return new VideoCommentAdapter(data);
    }

    @Override
    protected int getEmptyImageRes() {
        return R.mipmap.video_comment_empty;
    }
}
