/*
 * Lets the user pick the classes that receive an item. It asks ClassManager for the user's classes
 * through ChooseClassReceiverSubscriber, then flips a class's isCheckd flag when its row is
 * tapped. Submitting returns the ticked classes as the "classList" extra with RESULT_OK;
 * AssignHomeWorkActivity opens this screen with request code 2000 and reads that extra. The
 * adapter and classList fields are package-visible and are not assigned in this class, while
 * onItemClick and onClick rely on them.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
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
import com.cyvaria.ziyue.school.api.ClassManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班级  -- 通知接收人
 */
public class ChooseClassReceiverActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.lv_receiver)
    ListView mListView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    /**
     * Read by onItemClick to redraw after a toggle, so it must be set before the first row tap.
     */
    NoticeReceiverAdapter adapter;
    List<Clazz> classList;
    private ArrayList<Clazz> checkedClasses;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_notice_receiver;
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
        // The class list is loaded only here, once the title and action text are set.
        loadClasses();
    }

    @Override
    protected void initListeners() {
        mListView.setOnItemClickListener(this);
        mTvOperator.setOnClickListener(this);
    }

    private void loadClasses() {
        // The subscriber gets this activity both as context and as the screen it reports results
        // to.
        ChooseClassReceiverSubscriber subscriber = new ChooseClassReceiverSubscriber(this, this);
        ClassManager.getInstance().getMyClasses(subscriber);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is flipped on the object held in the list, so the adapter's next redraw shows
        // the new state.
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
                    checkedClasses = new ArrayList<Clazz>();
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).isCheckd) {
                            checkedClasses.add(classList.get(i));
                        }
                    }
                    // With nothing ticked, the screen stays open and only a toast is shown.
                    if (checkedClasses != null && checkedClasses.size() > 0) {
                        Intent i = new Intent();
                        i.putExtra("classList",checkedClasses);
                        setResult(RESULT_OK,i);
                        finish();
                    } else {
                        Toast.makeText(ChooseClassReceiverActivity.this, "请选择班级", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
