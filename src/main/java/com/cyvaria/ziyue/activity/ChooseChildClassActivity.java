/*
 * Multi-select screen for classes. It reads a class list from the "classList" extra, shows it with
 * ClassListAdapter, and toggles each tapped row's isCheckd flag. The submit button gathers the
 * checked classes and returns them under the same "classList" key with RESULT_OK, then finishes.
 * It stays open with a toast if nothing is checked.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ClassListAdapter;
import com.cyvaria.ziyue.model.Clazz;

import java.util.ArrayList;

public class ChooseChildClassActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    @Bind(R.id.lv_receiver)
    ListView mListView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    private ClassListAdapter classAdapter;
    private ArrayList<Clazz> classes;
    private ArrayList<Clazz> selectedClasses;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_notice_receiver;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean loadIntentExtras(Bundle savedInstanceState) {
        // The unchecked cast assumes the caller put an ArrayList of Clazz under this key.
        classes = (ArrayList<Clazz>) getIntent().getSerializableExtra("classList");
        return super.loadIntentExtras(savedInstanceState);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

        mTvTitle.setText("选择班级");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("提交");
        classAdapter = new ClassListAdapter(this,classes);
        mListView.setAdapter(classAdapter);
    }

    @Override
    protected void setListeners() {
        mListView.setOnItemClickListener(this);
        mTvOperator.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the flag on the object already in the list. For example, tapping an unchecked row
        // at position 2 checks it, and tapping it again unchecks it. notifyDataSetChanged redraws
        // the rows to show the new state.
        Clazz clazz = classes.get(position);
        clazz.isCheckd = !clazz.isCheckd;
        classes.set(position,clazz);
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                // With a null or empty list the button does nothing and shows no toast.
                if (classes != null && classes.size() > 0) {
                    selectedClasses = new ArrayList<>();
                    for (int i = 0; i < classes.size(); i++) {
                        if (classes.get(i).isCheckd) {
                            selectedClasses.add(classes.get(i));
                        }
                    }

                    // For example, with three classes where the first and third are checked, the
                    // result holds those two, in list order.
                    if (selectedClasses != null && selectedClasses.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("classList", selectedClasses);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    } else {
                        Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
