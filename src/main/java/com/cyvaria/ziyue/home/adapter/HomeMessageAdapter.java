/*
 * List adapter that hands its Article items to BaseHolderAdapter and renders every row with a new
 * HomeMessageHolder. Row position and parent do not affect which holder is chosen.
 */
package com.cyvaria.ziyue.home.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.home.holder.HomeMessageHolder;
import com.cyvaria.ziyue.model.Article;

import java.util.List;

public class HomeMessageAdapter extends BaseHolderAdapter<Article>{

    public HomeMessageAdapter(List<Article> infos) {
        super(infos);
    }

    @Override
    protected BaseHolder<Article> createViewHolder(int position, ViewGroup parent) {
        return new HomeMessageHolder();
    }
}
