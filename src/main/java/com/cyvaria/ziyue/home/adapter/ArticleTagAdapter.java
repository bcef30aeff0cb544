/*
 * List adapter over articles. Every row is an ArticleTagHolder built with the single ArticleType
 * given at construction, so all rows of one adapter share that type.
 */
package com.cyvaria.ziyue.home.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.home.holder.ArticleTagHolder;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleType;

import java.util.List;

public class ArticleTagAdapter extends BaseHolderAdapter<Article> {

    private final ArticleType articleType;

    public ArticleTagAdapter(List<Article> articles, ArticleType articleType) {
        super(articles);
        this.articleType = articleType;
    }

    @Override
    protected BaseHolder<Article> createViewHolder(int position, ViewGroup parent) {
        // Position and parent are ignored; each call builds a new holder with the same stored
        // type.
        return new ArticleTagHolder(articleType);
    }
}
