/*
 * Fills the header of an activity detail screen from an ActiveModel passed as the serialized
 * "activity" argument. initBeforeView reads the model. loadData writes the price, name,
 * enrollment, rating, dates, location and organization into the bound views, sets up a picture
 * pager, and registers the fragment as click listener on six views. onClick routes each id to one
 * of several actions: the map, organization or question screen, closing the host activity, or one
 * of two callbacks the host supplies. loadData reads the model without a null check, so the
 * argument must be present.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityPictureActivity;
import com.cyvaria.ziyue.activity.ui.AskQuestionActivity;
import com.cyvaria.ziyue.activity.ui.OrganizationActivity;
import com.cyvaria.ziyue.chat.activity.BaiduMapActivity;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.ImageUrl;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.ArrayList;

public class ActivityTopFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.vp_picture)
    ViewPager mVpPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_enroll_count)
    TextView mTvEnrollCount;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_deprecated_price)
    TextView mTvDeprecatedPrice;
    @Bind(R.id.tv_inventory)
    TextView mTvInventory;
    @Bind(R.id.rb_score)
    RatingBar mRbScore;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.rl_comment)
    RelativeLayout mRlComment;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.iv_organization_picture)
    ImageView mIvOrganizationPicture;
    @Bind(R.id.tv_organization)
    TextView mTvOrganization;
    @Bind(R.id.ll_organization)
    LinearLayout mLlOrganization;
    @Bind(R.id.ib_back)
    ImageButton mIbBack;
    @Bind(R.id.rl_ask_question)
    RelativeLayout mRlAskQuestion;
    @Bind(R.id.iv_use_bean)
    ImageView mIvUseBean;
    @Bind(R.id.ib_introduce)
    ImageButton mIbIntroduce;
    @Bind(R.id.tv_star)
    TextView mTvStar;
    /**
     * Set only from the arguments. The picture adapter reads its image list and loadData may add
     * to it.
     */
    private ActiveModel activeModel;
    /**
     * Both listeners are optional, and each is read only at click time.
     */
    private View.OnClickListener introduceListener;
    private View.OnClickListener commentListener;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            activeModel = (ActiveModel) getArguments().getSerializable("activity");
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_top;
    }

    @Override
    protected void loadData() {
        // 绑定价格信息
        bindPriceInfo();

        // 课程名称
        mTvName.setText(activeModel.name);

        // 报名人数
        mTvEnrollCount.setText(activeModel.enrollCount + "人已报名");

        // 课程评分
        mRbScore.setRating(activeModel.star);
        // Concatenating with an empty string turns the star value into text for the label beside
        // the rating bar.
        mTvStar.setText(activeModel.star + "");
        // 评论数量
        mTvComment.setText("评论(" + activeModel.commentNum + ")");
        // Both timestamps use the same year-month-day pattern and are joined by 至 to form one
        // start-to-end line.
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(activeModel.startTime, "yyyy年MM月dd日") + "至" + TimeFormatter
                .formatTimestampWithPattern(activeModel.endTime, "yyyy年MM月dd日"));

        mTvLocation.setText(activeModel.address);
        mTvOrganization.setText(activeModel.organizationName);
        ImageLoader.displayImage(activeModel.institutionImg, mIvOrganizationPicture, R.mipmap.default_organization);
        // A missing or empty image list is given one blank ImageUrl, so the pager shows a single
        // page rather than none. This changes the model itself, and the picture viewer later
        // receives the same list.
        if (activeModel.imageList == null || activeModel.imageList.size() == 0) {
            if (activeModel.imageList == null) {
                activeModel.imageList = new ArrayList<>();
            }
            activeModel.imageList.add(new ImageUrl());
        }
        // The inner adapter reads activeModel.imageList directly, so the list must be settled
        // before this call.
        mVpPicture.setAdapter(new PictureAdapter());

        // All six views share this fragment as listener, and onClick tells them apart by view id.
        mTvLocation.setOnClickListener(this);
        mLlOrganization.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mRlAskQuestion.setOnClickListener(this);
        mIbIntroduce.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                // The map screen is started through the host activity, while the organization and
                // question screens use the fragment's own startActivity.
                Intent intent = new Intent(activity, BaiduMapActivity.class);
                intent.putExtra("latitude", activeModel.lat);
                intent.putExtra("longitude", activeModel.lng);
                intent.putExtra("address", activeModel.address);
                activity.startActivity(intent);
                break;
            case R.id.ll_organization:
                startActivity(OrganizationActivity.createIntent(activity, activeModel.organizationId));
                break;
            case R.id.ib_back:
                // Back closes the whole host activity, not just this fragment.
                activity.finish();
                break;
            case R.id.rl_comment:
                // Comment and introduce clicks are handed to the host. Nothing happens while the
                // matching listener is null.
                if (commentListener != null) {
                    commentListener.onClick(v);
                }
                break;
            case R.id.rl_ask_question:
                startActivity(AskQuestionActivity.createIntent(activity, activeModel.activityId));
                break;
            case R.id.ib_introduce:
                if (introduceListener != null) {
                    introduceListener.onClick(v);
                }
                break;

        }
    }

    /**
     * Replaces any earlier listener; passing null makes comment-row clicks do nothing.
     */
    public void setCommentListener(View.OnClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setIntroduceListener(View.OnClickListener introduceListener) {
        this.introduceListener = introduceListener;
    }

    /**
     * @Title: bindPriceInfo
     * @Description: 绑定价格信息
     */
    private void bindPriceInfo() {

        // The bean icon shows only when useScore is positive; zero or a negative value hides it.
        mIvUseBean.setVisibility(activeModel.useScore > 0 ? View.VISIBLE : View.GONE);

        mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.price));
        // An origin price of 0 hides the old-price view. Any other value is shown struck through,
        // even one equal to the current price.
        if (activeModel.originPrice != 0) {
            mTvDeprecatedPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with the strike-through flag rather than adding it
            // to the flags already set.
            mTvDeprecatedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDeprecatedPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.originPrice));
        } else {
            mTvDeprecatedPrice.setVisibility(View.GONE);
        }
        mTvInventory.setText("库存 : " + activeModel.quantity);
    }

    /**
     * Pages over activeModel.imageList with one ImageView per entry. It keeps no state of its own
     * and reads the list again on every call.
     */
    class PictureAdapter extends PagerAdapter {

        private PictureAdapter() {
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, but loadData normally leaves at least one entry
            // before the adapter is attached.
            return activeModel.imageList == null ? 0 : activeModel.imageList.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // The key object for each page is the ImageView that instantiateItem returned, so
            // identity comparison is enough.
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is built with the application context, while the image load below is tied
            // to the host activity.
            ImageView imageView = new ImageView(AppUtils.getAppContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Uses smallUrl unless it is null or empty, in which case it falls back to bigUrl. The
            // default image is passed as the placeholder.
            ImageLoader.loadImage(activity, TextUtils.isEmpty(activeModel.imageList.get(position).smallUrl) ? activeModel.imageList.get(position).bigUrl : activeModel.imageList.get(position).smallUrl, imageView, R.mipmap.default_image);
            // Tapping any page opens the picture viewer with the whole list, not only the tapped
            // image.
            imageView.setOnClickListener(this::showPictures);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added for this position.
            container.removeView((View) object);
        }

        private void showPictures(View view) {
            startActivity(ActivityPictureActivity.createIntent(activity, activeModel.imageList));
        }
    }
}
