/*
 * Loads one organization through a presenter built from the "organizationId" argument. When the
 * base pager fragment delivers the data, it renders the organization's logo, name and HTML
 * introduction. The name is also written into the host activity's title bar.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.presenter.OrganizationContract;
import com.cyvaria.ziyue.activity.presenter.OrganizationPresenter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.Organization;

public class OrganizationFragment extends LoadPagerFragment<OrganizationPresenter, Organization> implements OrganizationContract.OrganizationContractView {
    
    /**
     * Stays null when the fragment has no arguments, and the presenter is then built with null.
     */
    private String organizationId;
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.wv_detail)
    WebView mWvDetail;

    @Override
    protected void onDataLoaded(Organization data) {
        showOrganization((Organization) data);
    }

    @Override
    protected OrganizationPresenter createPresenter() {
        return createOrganizationPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            organizationId = getArguments().getString("organizationId");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_organization;
    }

    // Reads the data held by the base fragment rather than the argument
    protected void showOrganization(Organization organization) {
        // Every field comes from data, so the argument is ignored and both must refer to the
        // same object.
        ImageLoader.displayImage(((Organization) data).logo, mIvPicture, R.mipmap.default_organization);
        mTvName.setText(((Organization) data).name);
        // The host activity's title bar shows the same name as the text view.
        activity.initTitleBar(((Organization) data).name);
        // With null base and history URLs the introduction is loaded as HTML straight from the
        // string. JavaScript and the client are set after the load call.
        mWvDetail.loadDataWithBaseURL(null, ((Organization) data).introduce, "text/html", "utf-8", null);
        mWvDetail.getSettings().setJavaScriptEnabled(true);
        mWvDetail.setWebViewClient(new OrganizationWebViewClient(this));
    }

    protected OrganizationPresenter createOrganizationPresenter() {
        // organizationId is read at call time, so if initBeforeView has not yet set it, the
        // presenter receives null.
        return new OrganizationPresenter(organizationId);
    }
}
