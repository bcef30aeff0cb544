/*
 * Connects each annotated view field of a HomeFragment to the view with the matching resource id,
 * and later releases those fields. bind looks up every view in the given source through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. unbind sets the
 * same thirty fields back to null. The two methods must stay in step: a field added to only one of
 * them is either never bound or keeps its view alive after unbinding. HomeFragment calls
 * ButterKnife.bind on its cached root view, which runs bind again when that view is reused.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * Typed on T extends HomeFragment so the binder can serve subclasses of the fragment. It writes
 * the fragment's package-private fields directly, which only works because it sits in the same
 * package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast result is kept, on the target.
        View view;
        view = finder.findRequiredView(source, R.id.vp_home, "field 'mVpHome'");
        target.mVpHome = finder.castView(view, R.id.vp_home, "field 'mVpHome'");
        view = finder.findRequiredView(source, R.id.sv_home, "field 'mSvHome'");
        target.mSvHome = finder.castView(view, R.id.sv_home, "field 'mSvHome'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
        target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
        view = finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'");
        target.mIbChat = finder.castView(view, R.id.ib_chat, "field 'mIbChat'");
        view = finder.findRequiredView(source, R.id.lv_art, "field 'mLvArt'");
        target.mLvArt = finder.castView(view, R.id.lv_art, "field 'mLvArt'");
        view = finder.findRequiredView(source, R.id.iv_wheel, "field 'mIvWheel'");
        target.mIvWheel = finder.castView(view, R.id.iv_wheel, "field 'mIvWheel'");
        view = finder.findRequiredView(source, R.id.iv_answer, "field 'mIvAnswer'");
        target.mIvAnswer = finder.castView(view, R.id.iv_answer, "field 'mIvAnswer'");
        view = finder.findRequiredView(source, R.id.rl_wheel, "field 'mRlWheel'");
        target.mRlWheel = finder.castView(view, R.id.rl_wheel, "field 'mRlWheel'");
        view = finder.findRequiredView(source, R.id.gv_message, "field 'mGvMessage'");
        target.mGvMessage = finder.castView(view, R.id.gv_message, "field 'mGvMessage'");
        view = finder.findRequiredView(source, R.id.iv_activity_picture, "field 'mIvActivityPicture'");
        target.mIvActivityPicture = finder.castView(view, R.id.iv_activity_picture, "field 'mIvActivityPicture'");
        view = finder.findRequiredView(source, R.id.rl_activity, "field 'mRlActivity'");
        target.mRlActivity = finder.castView(view, R.id.rl_activity, "field 'mRlActivity'");
        view = finder.findRequiredView(source, R.id.tv_activity_count, "field 'mTvActivityCount'");
        target.mTvActivityCount = finder.castView(view, R.id.tv_activity_count, "field 'mTvActivityCount'");
        view = finder.findRequiredView(source, R.id.tv_activity_price, "field 'mTvActivityPrice'");
        target.mTvActivityPrice = finder.castView(view, R.id.tv_activity_price, "field 'mTvActivityPrice'");
        view = finder.findRequiredView(source, R.id.gv_activity, "field 'mGvActivity'");
        target.mGvActivity = finder.castView(view, R.id.gv_activity, "field 'mGvActivity'");
        view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'mTvActivityName'");
        target.mTvActivityName = finder.castView(view, R.id.tv_activity_name, "field 'mTvActivityName'");
        view = finder.findRequiredView(source, R.id.ll_review, "field 'mLlReview'");
        target.mLlReview = finder.castView(view, R.id.ll_review, "field 'mLlReview'");
        view = finder.findRequiredView(source, R.id.ll_maestro, "field 'mLlMaestro'");
        target.mLlMaestro = finder.castView(view, R.id.ll_maestro, "field 'mLlMaestro'");
        view = finder.findRequiredView(source, R.id.ll_live, "field 'mLlLive'");
        target.mLlLive = finder.castView(view, R.id.ll_live, "field 'mLlLive'");
        view = finder.findRequiredView(source, R.id.ll_article, "field 'mLlArticle'");
        target.mLlArticle = finder.castView(view, R.id.ll_article, "field 'mLlArticle'");
        view = finder.findRequiredView(source, R.id.ll_activity, "field 'mLlActivity'");
        target.mLlActivity = finder.castView(view, R.id.ll_activity, "field 'mLlActivity'");
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh'");
        target.mTvRefresh = finder.castView(view, R.id.tv_refresh, "field 'mTvRefresh'");
        view = finder.findRequiredView(source, R.id.tv_article_more, "field 'mTvArticleMore'");
        target.mTvArticleMore = finder.castView(view, R.id.tv_article_more, "field 'mTvArticleMore'");
        view = finder.findRequiredView(source, R.id.tv_activity_more, "field 'mTvActivityMore'");
        target.mTvActivityMore = finder.castView(view, R.id.tv_activity_more, "field 'mTvActivityMore'");
        view = finder.findRequiredView(source, R.id.ll_home_title, "field 'mLlHomeTitle'");
        target.mLlHomeTitle = finder.castView(view, R.id.ll_home_title, "field 'mLlHomeTitle'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.sv_live, "field 'mSvLive'");
        target.mSvLive = finder.castView(view, R.id.sv_live, "field 'mSvLive'");
        // The id ll_live_container is stored in mLlSvContainer, the row that renderHome empties
        // and refills with one inflated item per live entry.
        view = finder.findRequiredView(source, R.id.ll_live_container, "field 'mLlSvContainer'");
        target.mLlSvContainer = finder.castView(view, R.id.ll_live_container, "field 'mLlSvContainer'");
        view = finder.findRequiredView(source, R.id.sv_review, "field 'mSvReview'");
        target.mSvReview = finder.castView(view, R.id.sv_review, "field 'mSvReview'");
        // Holds the past-activity items, which renderHome removes and re-inflates on each render,
        // so the container itself must stay bound between renders.
        view = finder.findRequiredView(source, R.id.ll_review_container, "field 'mLlReviewContainer'");
        target.mLlReviewContainer = finder.castView(view, R.id.ll_review_container, "field 'mLlReviewContainer'");
    }

    /**
     * Clears every field bound above so the fragment stops holding the views after unbinding;
     * afterwards the fields are null, which refreshChatIcon and stopRefresh guard against.
     */
    @Override
    public void unbind(T target) {
        target.mVpHome = null;
        target.mSvHome = null;
        target.mTvLocation = null;
        target.mTvSearch = null;
        target.mIbChat = null;
        target.mLvArt = null;
        target.mIvWheel = null;
        target.mIvAnswer = null;
        target.mRlWheel = null;
        target.mGvMessage = null;
        target.mIvActivityPicture = null;
        target.mRlActivity = null;
        target.mTvActivityCount = null;
        target.mTvActivityPrice = null;
        target.mGvActivity = null;
        target.mTvActivityName = null;
        target.mLlReview = null;
        target.mLlMaestro = null;
        target.mLlLive = null;
        target.mLlArticle = null;
        target.mLlActivity = null;
        target.mTvRefresh = null;
        target.mTvArticleMore = null;
        target.mTvActivityMore = null;
        target.mLlHomeTitle = null;
        target.mRlTitle = null;
        target.mSvLive = null;
        target.mLlSvContainer = null;
        target.mSvReview = null;
        target.mLlReviewContainer = null;
    }
}
