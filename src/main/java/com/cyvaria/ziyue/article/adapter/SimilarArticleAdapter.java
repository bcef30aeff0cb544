/*
 * Lists SimilarArticle items using the items-only base constructor, so no activity is passed; each
 * row request gets a new SimilarArticleHolder from the article holder package.
 */
package com.cyvaria.ziyue.article.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.article.holder.SimilarArticleHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.SimilarArticle;

import java.util.List;

public class SimilarArticleAdapter extends BaseHolderAdapter<SimilarArticle> {

	public SimilarArticleAdapter(List<SimilarArticle> items) {
		super(items);
	}

	@Override
	protected BaseHolder<SimilarArticle> createViewHolder(int position,
			ViewGroup parent) {
		return new SimilarArticleHolder();
	}

}
