/*
 * Binds nineteen views of the activity header layout to the matching fields of the top fragment,
 * and clears the same fields on unbind. Each field takes the same two steps. findRequiredView
 * locates the view by id in the source and fails with the quoted field description if it is
 * absent, and castView converts the result to the field's declared type. The fragment's loadData
 * dereferences these fields, so binding must run before it.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityTopFragment$$ViewBinder<T extends ActivityTopFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string only appears in the error raised when a lookup or a cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The picture pager comes first. Then come the name, the enrollment count and the price group:
    // current price, the old price that the fragment strikes through, and the stock count.
    view = finder.findRequiredView(source, R.id.vp_picture, "field 'mVpPicture'");
    target.mVpPicture = finder.castView(view, R.id.vp_picture, "field 'mVpPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    target.mTvEnrollCount = finder.castView(view, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_deprecated_price, "field 'mTvDeprecatedPrice'");
    target.mTvDeprecatedPrice = finder.castView(view, R.id.tv_deprecated_price, "field 'mTvDeprecatedPrice'");
    view = finder.findRequiredView(source, R.id.tv_inventory, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_inventory, "field 'mTvInventory'");
    // Rating bar, comment count and the comment row that the fragment uses as a click target.
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = finder.castView(view, R.id.rb_score, "field 'mRbScore'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    // Time range and location text; the fragment makes the location text clickable to open the
    // map.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    // Organization logo, name and the row that opens the organization screen when clicked.
    view = finder.findRequiredView(source, R.id.iv_organization_picture, "field 'mIvOrganizationPicture'");
    target.mIvOrganizationPicture = finder.castView(view, R.id.iv_organization_picture, "field 'mIvOrganizationPicture'");
    view = finder.findRequiredView(source, R.id.tv_organization, "field 'mTvOrganization'");
    target.mTvOrganization = finder.castView(view, R.id.tv_organization, "field 'mTvOrganization'");
    view = finder.findRequiredView(source, R.id.ll_organization, "field 'mLlOrganization'");
    target.mLlOrganization = finder.castView(view, R.id.ll_organization, "field 'mLlOrganization'");
    // Back button, ask-question row, the bean icon toggled by useScore, the introduce button and
    // the numeric star text.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.rl_ask_question, "field 'mRlAskQuestion'");
    target.mRlAskQuestion = finder.castView(view, R.id.rl_ask_question, "field 'mRlAskQuestion'");
    view = finder.findRequiredView(source, R.id.iv_use_bean, "field 'mIvUseBean'");
    target.mIvUseBean = finder.castView(view, R.id.iv_use_bean, "field 'mIvUseBean'");
    view = finder.findRequiredView(source, R.id.ib_introduce, "field 'mIbIntroduce'");
    target.mIbIntroduce = finder.castView(view, R.id.ib_introduce, "field 'mIbIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'mTvStar'");
    target.mTvStar = finder.castView(view, R.id.tv_star, "field 'mTvStar'");
  }

  /**
   * Releases every reference set by bind, in the same order, so none is left holding a view from
   * the old layout.
   */
  @Override public void unbind(T target) {
    target.mVpPicture = null;
    target.mTvName = null;
    target.mTvEnrollCount = null;
    target.mTvPrice = null;
    target.mTvDeprecatedPrice = null;
    target.mTvInventory = null;
    target.mRbScore = null;
    target.mTvComment = null;
    target.mRlComment = null;
    target.mTvTime = null;
    target.mTvLocation = null;
    target.mIvOrganizationPicture = null;
    target.mTvOrganization = null;
    target.mLlOrganization = null;
    target.mIbBack = null;
    target.mRlAskQuestion = null;
    target.mIvUseBean = null;
    target.mIbIntroduce = null;
    target.mTvStar = null;
  }
}
