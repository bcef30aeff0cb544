/*
 * Shows a class list received in the "classList" intent extra and lets the user tick classes by
 * tapping rows. Each tap flips the class's isCheckd flag and redraws the list through
 * NoticeReceiverAdapter. Submitting collects the ticked classes into a new list and returns it as
 * the "classList" extra with RESULT_OK, or shows a toast and stays open when none is ticked.
 */
package com.cyvaria.ziyue.school.ui;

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
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.NoticeReceiverAdapter;
import com.cyvaria.ziyue.model.Clazz;

import java.util.ArrayList;

/**
 * 选择班级的Activity
 */
public class ChooseChildClassActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.lv_receiver)
    ListView mListView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    private ArrayList<Clazz> classList;
    private ArrayList<Clazz> checkedClasses;
    private NoticeReceiverAdapter adapter;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_choose_notice_receiver;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // classList is taken from the intent and is the list that initData hands to the adapter;
        // it stays null if the extra is absent.
        this.classList = (ArrayList<Clazz>) getIntent().getSerializableExtra("classList");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("选择班级");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("提交");

        adapter = new NoticeReceiverAdapter(this, classList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        mListView.setOnItemClickListener(this);
        mTvOperator.setOnClickListener(this);
    }

    /**
     * The flag is flipped on the object held in the list, so the adapter's next redraw shows the
     * new state.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Clazz c = classList.get(position);
        c.isCheckd = !c.isCheckd;
        classList.set(position, c);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                //提交
                if (classList != null && classList.size() > 0) {
                    // A new list is built on every submit, so classes unticked since an earlier
                    // attempt are left out.
                    checkedClasses = new ArrayList<>();
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).isCheckd) {
                            checkedClasses.add(classList.get(i));
                        }
                    }
                    if (checkedClasses != null && checkedClasses.size() > 0) {
                        Intent i = new Intent();
                        i.putExtra("classList", checkedClasses);
                        setResult(RESULT_OK, i);
                        finish();
                    } else {
                        Toast.makeText(ChooseChildClassActivity.this, "请选择班级", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
