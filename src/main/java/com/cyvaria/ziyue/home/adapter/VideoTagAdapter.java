/*
 * List adapter over videos. Every row is a VideoTagHolder built with the VideoTagType passed to
 * the constructor, so one adapter shows all its rows in a single tag style.
 */
package com.cyvaria.ziyue.home.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.home.holder.VideoTagHolder;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoTagType;

import java.util.List;

public class VideoTagAdapter extends BaseHolderAdapter<Video>{

    private VideoTagType videoTagType;

    public VideoTagAdapter(List<Video> items, VideoTagType videoTagType) {
        super(items);
        this.videoTagType = videoTagType;
    }

    @Override
    protected BaseHolder<Video> createViewHolder(int position, ViewGroup parent) {
        return new VideoTagHolder(videoTagType);
    }
}
