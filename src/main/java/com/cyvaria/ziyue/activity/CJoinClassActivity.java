/*
 * Screen where a parent joins a class for one of their children. The class, an optional
 * preselected child and the list of children come in as serializable Intent extras. initViews
 * shows the class details, and a child can be picked through ChildSelectFragment, which calls back
 * into onChildChosen. join then picks one of two paths from the class's security setting: open
 * VerificationActivity, or send the join request straight away with a loading indicator.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.fragment.ChildSelectFragment;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.SecurityType;
import com.cyvaria.ziyue.api.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * desc:家长加入班级
 */
public class CJoinClassActivity extends BaseActivity implements ChildSelectFragment.ChildSelectListener {
    @Bind(R.id.tv_title)  TextView mTvTitle;          // 标题
    @Bind(R.id.tv_class)  TextView mTvClassName;      // 班级名称
    @Bind(R.id.tv_class_code) TextView mTvClassCode;  // 班级代码
    @Bind(R.id.tv_master) TextView mTvMaster;         // 班主任
    @Bind(R.id.tv_child_name) TextView mTv_childName; // 哪个孩子

    /**
     * Class to join, taken from the "clazz" extra; initViews reads it without a null check, so the
     * caller must supply it.
     */
    private Clazz clazz;
    /**
     * Child who will join. It stays null until it comes from the "child" extra or from
     * onChildChosen, and join refuses to go on while it is null.
     */
    private Child child;
    /**
     * Created on first use in choose_child and reused after that, so the list and listener are set
     * only once.
     */
    private ChildSelectFragment chooseChildDialog;
    /**
     * Candidate children from the "children" extra. When this is null or empty, choose_child opens
     * no picker.
     */
    private List<Child> children;

    /**
     * Fills the fields before the base class carries on. Each missing extra simply leaves its
     * field null.
     */
    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            clazz = (Clazz) getIntent().getSerializableExtra("clazz");
            child = (Child) getIntent().getSerializableExtra("child");
            children = (List<Child>) getIntent().getSerializableExtra("children");
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_join_class;
    }

    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Binding has to happen before the setText calls below, or every bound field is still
        // null.
        bindViews();
        mTvTitle.setText(clazz.className);
        mTvClassCode.setText("班级代码：" + clazz.classCode);
        mTvMaster.setText("班主任：" + (TextUtils.isEmpty(clazz.classMasterName)? "" : clazz.classMasterName));
        mTvClassName.setText(clazz.className);

        // A child passed in is treated as fixed. Its name is shown and the iv_more indicator is
        // hidden, though choose_child can still replace it when a list was also passed.
        if(child!=null){
            mTv_childName.setText(child.name);
            findViewById(R.id.iv_more).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Click handler for the join button. It needs a chosen child first. For example, with a child
     * set and securityVerification equal to VERIFY, it goes to verification; otherwise it joins
     * directly.
     */
    public void join(View view) {
        if (child == null) {
            Toast.makeText(this, "请选择加入班级的孩子", Toast.LENGTH_SHORT).show();
            return;
        }
        if (clazz.securityVerification == SecurityType.VERIFY) {
            Intent toVerification = new Intent(CJoinClassActivity.this, VerificationActivity.class);
            // The verification screen gets the whole class under "class" but only the child's id
            // under "childId".
            toVerification.putExtra("class", clazz);
            toVerification.putExtra("childId", child.id);
            startActivity(toVerification);
        } else {
            joinClassDirectly();
        }
    }

    private void joinClassDirectly() {
        AppUtils.showLoading((Context) this);
        // The third argument is passed as null here, and the callback holds this activity to
        // handle the response.
        new ClassRequest<>().joinClass(clazz.classId, child.id, null, new JoinClassCallback(this));
    }

    /**
     * Click handler for picking a child. A toast is shown only when there is no list to pick from
     * and no child is set yet.
     */
    public void choose_child(View view) {
        if (children != null && children.size() > 0) {
            if (chooseChildDialog == null) {
                chooseChildDialog = new ChildSelectFragment();
                chooseChildDialog.setChildren(children);
                chooseChildDialog.setChildSelectListener(this);
            }
            // A dialog that is already attached is shown through a transaction; show(...) is used
            // only for a first attach, which avoids adding the same fragment twice.
            if (chooseChildDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().show(chooseChildDialog).commit();
            } else {
                chooseChildDialog.show(getSupportFragmentManager(), "ChooseChildDialogFragment");
            }
        } else if (child == null) {
            Toast.makeText(this, "您还未添加孩子", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onChildChosen(AdapterView<?> parent, View view, Child child) {
        // Replaces any earlier choice, so the last pick is the child that join uses.
        this.child = child;
        mTv_childName.setText(child.name);
    }
}
