/*
 * Shows an organization's page. createIntent stores the id as "organizationId", initBeforeView
 * reads it into a field, and createFragment passes it to OrganizationFragment in an arguments
 * Bundle under the same key.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.activity.fragment.OrganizationFragment;

public class OrganizationActivity extends LoadPagerActivity {
    private String organizationId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        organizationId = getIntent().getStringExtra("organizationId");
    }

    @Override
    protected void initViews() {
        // The title starts empty and is set before super.initViews runs, not after it.
        initTitleBar("");
        super.initViews();
    }

    @Override
    public Fragment createFragment() {
        OrganizationFragment fragment = new OrganizationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("organizationId", organizationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Intent createIntent(Context context, String organizationId) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("organizationId", organizationId);
        return intent;
    }
}
