/*
 * Shows the lower half of an activity detail screen: a three-page pager for the introduction,
 * notice and comments, kept in step with a radio group. The activity model comes in the arguments
 * under "activity" and is read before the view is built. loadData then sets the pager adapter,
 * creates the three page fragments and installs the page-change and check-change listeners. The
 * adapter gives each page its part of the model through fresh arguments, and selectPage lets the
 * parent screen jump to a page.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.ActiveModel;

/**
 * 活动详情
 */
public class ActivityBottomFragment extends BaseFragment {
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.rg_description)
    RadioGroup mRgDescription;
    @Bind(R.id.vp_description)
    ViewPager mVpDescription;

    /**
     * Set from the "activity" argument and left null when there are no arguments; the adapter
     * reads its activityId and buyNotice for the pages.
     */
    private ActiveModel activeModel;
    private ActivityNoticeFragment noticeFragment;
    private ActivityCommentFragment commentFragment;
    private ActivityIntroduceFragment introduceFragment;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_bottom;
    }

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
    protected void loadData() {
        // INVISIBLE keeps the toolbar's layout space while hiding it.
        mToolBar.setVisibility(View.INVISIBLE);

        mVpDescription.setAdapter(new ActivityBottomPagerAdapter(getFragmentManager()));

        introduceFragment = new ActivityIntroduceFragment();

        noticeFragment = new ActivityNoticeFragment();

        commentFragment = new ActivityCommentFragment();

        mVpDescription.addOnPageChangeListener(new ActivityBottomPageListener(this));

        mRgDescription.setOnCheckedChangeListener(ActivityBottomCheckListener.create(this));
    }

    /**
     * Maps a checked radio button to a pager index: introduce is 0, notice 1 and comment 2, the
     * same order getItem uses. Any other id leaves index at -1, and the page does not change.
     */
    final void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = -1;
        switch (checkedId) {
            case R.id.rb_introduce:
                index = 0;
                break;
            case R.id.rb_notice:
                index = 1;
                break;
            case R.id.rb_comment:
                index = 2;
                break;
        }
        if (-1 != index) {
            mVpDescription.setCurrentItem(index);
        }
    }

    class ActivityBottomPagerAdapter extends FragmentPagerAdapter {

        public ActivityBottomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new Bundle and sets it on the cached fragment. For example,
            // position 1 gives noticeFragment the buyNotice text under "noticeLabel". A position
            // outside 0 to 2 returns null.
            Fragment fragment = null;
            Bundle args = new Bundle();
            switch (position) {
                case 0:
                    args.putString("activityId", activeModel.activityId);
                    fragment = introduceFragment;
                    break;
                case 1:
                    args.putString("noticeLabel", activeModel.buyNotice);
                    fragment = noticeFragment;
                    break;
                case 2:
                    args.putString("activityId", activeModel.activityId);
                    fragment = commentFragment;
                    break;
            }
            if (fragment != null) {
                fragment.setArguments(args);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * The null check covers calls made before the views are bound or after unbind has cleared
     * them.
     */
    public void selectPage(int position){
        if(mVpDescription!=null)
            mVpDescription.setCurrentItem(position);
    }
}
