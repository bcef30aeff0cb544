package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * Explore tab page; the root view is kept in rootView and reused when the fragment view is recreated.
 */
public class ExplorePagerFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    @Override
    public View createView() {
        rootView = View.inflate(activity, R.layout.fragment_explore_pager,null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void init() {
        //初始化标题栏
        mTvTitle.setText(AppUtils.getString(R.string.fragment_explore));
        mIvBack.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // First creation goes through the base class, which is expected to call createView; later
        // calls reuse the cached root.
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A cached view may still be attached to its old parent; adding a view that already
            // has a parent throws, so it is detached first.
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
            // Rebinding refreshes the annotated fields against the cached root.
            ButterKnife.bind(this, rootView);
            view = rootView;
        }
        return view;
    }
}
