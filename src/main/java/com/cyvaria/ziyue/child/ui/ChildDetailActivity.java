/*
 * Shows one child's details and lets the user delete that child. initBeforeView reads the child id
 * from the launching intent, and initViews sets the title and requests the child from
 * ChildManager, whose ChildDetailSubscriber fills in the views. The delete action opens a
 * confirmation dialog through initWindow. Confirming calls onConfirm, which sends the delete
 * request that DeleteSubscriber handles.
 */
package com.cyvaria.ziyue.child.ui;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;

public class ChildDetailActivity extends BaseActivity implements
        TitledConfirmDialogFragment.OnConfirmListener {

    @Bind(R.id.iv_child_detail_avatar) ImageView mIv_avatar;
    @Bind(R.id.tv_child_detail_name) TextView mTv_name;
    @Bind(R.id.tv_child_detail_kinship) TextView mTv_kinship;
    @Bind(R.id.lv_child_detail_class) ListView mLv_class;

    /**
     * Set by ChildDetailSubscriber once the child has loaded; package-visible so the subscriber
     * can write it.
     */
    Child child;
    private String childId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // An absent or empty extra leaves childId null, and that null is then sent with both the
        // load and delete requests.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("child_id"))) {
            childId = getIntent().getStringExtra("child_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_detail;
    }

    @Override
    protected void initViews() {
        initTitleBar(getString(R.string.child_detail));
        loadChild();

    }


    private void loadChild() {

        ChildManager.getInstance().getChild(new ChildDetailSubscriber(this, this), AppUtils
                .getPersonId(), childId);

    }

    final void initWindow() {
        final String tag = "ConfirmDialogFragment";
        // Reuses a dialog already added under this tag, for example after a second tap, so only
        // one copy is added to the fragment manager.
        TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        TitledConfirmDialogFragment fragment = existing;
        if (fragment == null) fragment = new TitledConfirmDialogFragment();
        FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
        if (existing == null) {
            ts.add(fragment, tag);
            ts.commit();
        }
        // Texts and listener are set on every call, whether the dialog is new or reused.
        fragment.setTexts(null, getString(R.string.child_detail_delete_makesure),
                getString(R.string.cancel), "确定");
        fragment.setConfirmListener(this);
        ts.show(fragment);
    }

    @Override
    public void onConfirm() {
        deleteChild();
    }

    private void deleteChild() {
        ChildManager.getInstance().delete(new DeleteSubscriber(this, this, false), AppUtils
                .getPersonId(), childId);
    }

}
