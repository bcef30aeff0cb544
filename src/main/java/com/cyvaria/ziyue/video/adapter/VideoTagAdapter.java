/*
 * Adapts a list of Video items for display, giving every row a new MyVideoTagHolder that carries
 * the tag flag given to the constructor.
 */
package com.cyvaria.ziyue.video.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.video.holder.MyVideoTagHolder;

import java.util.List;

public class VideoTagAdapter extends BaseHolderAdapter<Video> {
    /**
     * Set once in the constructor and passed to each holder created, so all rows of one adapter
     * share the same setting.
     */
    private boolean showTags;

    public VideoTagAdapter(List<Video> items, boolean showTags) {
        super(items);
        this.showTags = showTags;
    }

    @Override
    protected BaseHolder<Video> createViewHolder(int position, ViewGroup parent) {
        return new MyVideoTagHolder(showTags);
    }

}
