/*
 * Keeps the description radio group in step with a ViewPager: when a page is selected, its index
 * picks one of three radio buttons, which is then checked on the owning fragment's mRgDescription,
 * while scroll events are ignored.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.support.v4.view.ViewPager;

import com.cyvaria.ziyue.R;

 class ActivityBottomPageListener implements ViewPager.OnPageChangeListener {
    final ActivityBottomFragment fragment;

    ActivityBottomPageListener(ActivityBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // -1 stands for "no matching button", so any index other than 0, 1 or 2 leaves the current
        // check alone; e.g. page 1 checks rb_notice, page 3 checks nothing.
        int checkedId = -1;
        switch (arg0) {
            case 0:
                checkedId = R.id.rb_introduce;
                break;
            case 1:
                checkedId = R.id.rb_notice;
                break;
            case 2:
                checkedId = R.id.rb_comment;
                break;
            default:
                break;
        }
        if (-1 != checkedId) {
            fragment.mRgDescription.check(checkedId);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged
     * (int)
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
