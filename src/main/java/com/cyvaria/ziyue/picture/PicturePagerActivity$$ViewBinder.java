/*
 * Binds the activity's mVpPicture field to the view with id vp_picture when the activity is bound,
 * and clears that reference on unbind.
 */
package com.cyvaria.ziyue.picture;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class PicturePagerActivity$$ViewBinder<T extends PicturePagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the layout has no such view.
        view = finder.findRequiredView(source, R.id.vp_picture, "field 'mVpPicture'");
        target.mVpPicture = finder.castView(view, R.id.vp_picture, "field 'mVpPicture'");
    }

    @Override
    public void unbind(T target) {
        target.mVpPicture = null;
    }
}
