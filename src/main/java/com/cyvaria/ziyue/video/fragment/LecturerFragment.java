/*
 * Shows one lecturer's picture, name and HTML introduction as a loadable page. The lecturer id and
 * maestro flag are read from the fragment arguments into fields, and createPresenter hands both to
 * LecturerPresenter. The Lecturer that arrives through onDataLoaded is then bound to the three
 * views.
 */
package com.cyvaria.ziyue.video.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.video.presenter.LecturerContract;
import com.cyvaria.ziyue.video.presenter.LecturerPresenter;

public class LecturerFragment extends LoadPagerFragment<LecturerPresenter, Lecturer>
        implements LecturerContract.LecturerItemView {
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.wv_detail)
    WebView mWvDetail;
    private String lecturerId;
    private boolean maestro;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without arguments, both fields keep their defaults: a null id and false. As a result,
        // the presenter is built with no lecturer id and takes the non-maestro path.
        if (getArguments() != null) {
            lecturerId = getArguments().getString("lecturerId");
            maestro = getArguments().getBoolean("lectureMaestro");
        }

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_lecturer;
    }

    @Override
    protected void onDataLoaded(Lecturer data) {
        bindLecturer(data);
    }

    protected void bindLecturer(Lecturer lecturer) {
        ImageLoader.displayImage(data.lecturerHead, mIvPicture, R.mipmap.lecturer_avatar);
        mTvName.setText(data.lecturerName);
        // The introduction is treated as HTML text in UTF-8 rather than as a URL, with no base URL
        // and no history URL.
        mWvDetail.loadDataWithBaseURL(null, data.lecturerIntroduce, "text/html", "utf-8", null);
        WebSettings settings = mWvDetail.getSettings();
        // JavaScript is enabled for the loaded introduction. Page navigation is handed to a
        // LecturerWebViewClient built with this fragment.
        settings.setJavaScriptEnabled(true);
        mWvDetail.setWebViewClient(new LecturerWebViewClient(this));
    }

    @Override
    protected LecturerPresenter createPresenter() {
        // Both values passed here come from the fields filled in initBeforeView.
        return new LecturerPresenter(lecturerId, maestro);
    }

}
