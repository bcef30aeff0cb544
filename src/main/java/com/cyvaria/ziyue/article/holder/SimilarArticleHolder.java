/*
 * A row holder for a similar-article entry. createView inflates the similar-article row layout
 * with no parent, and bindData writes the inherited item's articleName into the title view
 * assigned by SimilarArticleHolder$$ViewBinder.
 */
package com.cyvaria.ziyue.article.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.SimilarArticle;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class SimilarArticleHolder extends BaseHolder<SimilarArticle> {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_similar_article, null);
    }

    @Override
    protected void bindData(List<SimilarArticle> twoItemList, int position, BaseHolderAdapter<SimilarArticle> hadapter) {
        mTvTitle.setText(item.articleName);
    }
}
