/*
 * Offers three ways into a class through handlers that take the clicked View: create_class opens
 * CreateClassActivity for a result, and teacher_join and parent_join open TSearchClassActivity
 * with true for a teacher and false for a parent.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class AddClassActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_class;
    }

    @Override
    protected void bindViews() {


        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.add_class_title));
    }

    public void create_class(View view){
        Intent intent = new Intent(this, CreateClassActivity.class);
        startActivityForResult(intent, 1000);
    }

    public void teacher_join(View view){
        TSearchClassActivity.start(this, true);
    }
    public void parent_join(View view){
        TSearchClassActivity.start(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under request code 1000, from the creation screen, also closes this
        // screen; a cancelled creation returns the user here.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK){
            finish();
        }
    }
}
