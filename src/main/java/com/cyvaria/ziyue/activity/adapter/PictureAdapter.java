/*
 * Binds a list of image URLs through the base holder adapter. Every row is given a new
 * ActivityPictureHolder, whatever its position.
 */
package com.cyvaria.ziyue.activity.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.activity.holder.ActivityPictureHolder;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.ImageUrl;

import java.util.List;

public class PictureAdapter extends BaseHolderAdapter<ImageUrl> {



    public PictureAdapter(List<ImageUrl> datas) {
        super(datas);
    }
    @Override
    protected BaseHolder<ImageUrl> createViewHolder(int position, ViewGroup parent) {
        return new ActivityPictureHolder();
    }

}
