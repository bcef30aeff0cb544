/*
 * Fills the ten view fields of ArticleHomeFragment from the source by resource id, each looked up
 * as a required view and cast to its field's type, and sets all ten back to null on unbind. The
 * description passed with each lookup names the field, so a missing or mistyped view is reported
 * against that field.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ArticleHomeFragment$$ViewBinder<T extends ArticleHomeFragment> extends Object implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails rather than returning null for a missing id, so every field is set
     * once bind returns.
     */
    @Override

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mIbSearch = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_search, "field 'mIbSearch'"), R.id.ib_search, "field 'mIbSearch'");

        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");

        target.mIbChat = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'"), R.id.ib_chat, "field 'mIbChat'");

        target.mTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");

        target.mIvTypeDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type_down, "field 'mIvTypeDown'"), R.id.iv_type_down, "field 'mIvTypeDown'");

        target.mRlType = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_type, "field 'mRlType'"), R.id.rl_type, "field 'mRlType'");

        target.mTvSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'"), R.id.tv_sort, "field 'mTvSort'");

        target.mIvSortDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_down, "field 'mIvSortDown'"), R.id.iv_sort_down, "field 'mIvSortDown'");

        target.mRlSort = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_sort, "field 'mRlSort'"), R.id.rl_sort, "field 'mRlSort'");

        target.mLlSearchCondition = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_condition, "field 'mLlSearchCondition'"), R.id.ll_search_condition, "field 'mLlSearchCondition'");

    }

    /**
     * After unbind the fields are null, so code that runs afterwards, such as updateChatIcon, has
     * to check them before use.
     */
    @Override
    public void unbind(final T target) {
        target.mIbSearch = null;

        target.mTvTitle = null;

        target.mIbChat = null;

        target.mTvType = null;

        target.mIvTypeDown = null;

        target.mRlType = null;

        target.mTvSort = null;

        target.mIvSortDown = null;

        target.mRlSort = null;

        target.mLlSearchCondition = null;

    }
}
