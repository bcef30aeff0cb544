/*
 * Lists ArticleComment items using the items-only base constructor, so no activity is passed; each
 * row request gets a new ArticleCommentHolder from the article holder package.
 */
package com.cyvaria.ziyue.article.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.article.holder.ArticleCommentHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.ArticleComment;

import java.util.List;

public class ArticleCommentAdapter extends BaseHolderAdapter<ArticleComment> {

	public ArticleCommentAdapter(List<ArticleComment> items) {
		super(items);
	}

	@Override
	protected BaseHolder<ArticleComment> createViewHolder(int position,
			ViewGroup parent) {
		return new ArticleCommentHolder();
	}

}
