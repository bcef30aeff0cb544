/*
 * Shows an activity's introduction as HTML in a web view. The presenter is built from the
 * activityId argument, so the arguments are read in initBeforeView first. The loaded string
 * reaches showIntroduce, which inflates the content layout on first use, binds mWv and renders the
 * markup. onCreateView reuses a cached root view when the fragment's view is created again.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.presenter.StringContract;
import com.cyvaria.ziyue.activity.presenter.StringPresenter;

public class ActivityIntroduceFragment extends LoadPagerFragment<StringPresenter, String> implements StringContract.StringContractView {
    
    private String activityId;
    @Bind(R.id.wv_activity_introduce)
    WebView mWv;


    protected void bindModel(Object data) {
        loadHtml((String) data);
    }


    @Override
    public void onDataLoaded(String data) {
        showIntroduce((String) data);
    }

    @Override
    protected StringPresenter createPresenter() {
        return createIntroducePresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }

    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewContainer, Bundle bundle) {
	
		View v;
		if (rootView != null) {
			// A view can have only one parent, so the cached root is detached from its old
			// container before it is returned again.
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}

			// Views are rebound only in the content state; in other states the cached root is returned
			// without binding.
			if(state == STATE_CONTENT){
				ButterKnife.bind(this, rootView);
			}
			v = rootView;
		} else {
			v = super.onCreateView(inflater, viewContainer, bundle);
		}
		return v;
	}

	@Override
    public int getContentLayoutId() {
        return R.layout.fragment_activity_picture_introduce;
    }

    public void showIntroduce(String htmlStr) {
        // The string is kept in data, and the content view is inflated into container only once;
        // later calls just bind again and reload.
        data = htmlStr;

        if (contentView == null)
        {
            contentView = View.inflate(getContext(), getContentLayoutId(), null);
            container.addView(contentView);
        }
        ButterKnife.bind(this, rootView);
        loadHtml(htmlStr);
    }

    protected void loadHtml(String htmlStr) {
        // Runs on every load, so the JavaScript setting and the web view client are applied again
        // each time; bindModel also comes here with the cached string.
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8",null);
        mWv.setWebViewClient(new IntroduceWebViewClient(this));
    }

    protected StringPresenter createIntroducePresenter() {
        return new StringPresenter(activityId);
    }
}
