/*
 * Shows one lecturer in the home list: createView inflates the lecturer row layout, and bindData
 * loads the head picture and sets the name, country and motto from the current item.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class HomeLectureHolder extends BaseHolder<Lecturer> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_motto)
    TextView mTvMotto;
    @Bind(R.id.tv_country)
    TextView mTvCountry;
    @Bind(R.id.tv_name)
    TextView mTvName;

    @Override
    protected View createView() {
        // With a null parent the row root's layout_ attributes are dropped at inflation, and the
        // application context gives the row no activity theme.
        return View.inflate(AppUtils.getAppContext(), R.layout.item_home_lecture, null);
    }

    @Override
    protected void bindData(List<Lecturer> list, int position, BaseHolderAdapter<Lecturer> adapter) {
        ImageLoader.displayImage(item.lecturerHead, mIvPicture);
        mTvName.setText(item.lecturerName);
        mTvCountry.setText(item.lecturerCountry);
        mTvMotto.setText(item.lecturerMotto);
    }
}
