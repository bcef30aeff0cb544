/*
 * Paged list fragment that uses the comment presenter and comment adapter. Its presenter is keyed
 * by a type string set from outside.
 */
package com.cyvaria.ziyue.video.fragment;

import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.video.adapter.VideoCommentAdapter;
import com.cyvaria.ziyue.video.presenter.VideoCommentPresenter;

import java.util.List;

public class VideoCategoryListFragment extends LoadListPagerFragment {

    private String type;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected ListAdapter createAdapter(List data) {
        return new VideoCommentAdapter(data);
    }

    /**
     * The presenter captures type when it is built, so setType must be called before
     * createPresenter. A later call does not reach a presenter that already exists.
     */
    protected VideoCommentPresenter newPresenter() {
        return new VideoCommentPresenter(type);
    }
}
