/*
 * Adapts a list of VideoComment items for display. It gives every row a new VideoCommentHolder and
 * leaves storing the list and binding rows to BaseHolderAdapter.
 */
package com.cyvaria.ziyue.video.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.VideoComment;
import com.cyvaria.ziyue.video.holder.VideoCommentHolder;

import java.util.List;

public class VideoCommentAdapter extends BaseHolderAdapter<VideoComment> {
    public VideoCommentAdapter(List<VideoComment> items) {
        super(items);
    }

    @Override
    protected BaseHolder<VideoComment> createViewHolder(int position, ViewGroup parent) {
        // Position and parent are ignored, so every row gets the same kind of holder, and a new
        // one each time this is called.
        return new VideoCommentHolder();
    }

}
