/*
 * Lets the user tick one or more classes and returns them to the calling activity. initData titles
 * the screen, shows a 提交 button and sends a class-list request with a ReceiverClassListener
 * holding this activity. Row taps flip a class's isCheckd flag, and 提交 collects the checked
 * classes into a result Intent and finishes with RESULT_OK. onItemClick and onClick both read
 * classList, and onItemClick also uses adapter, so these must be set before the user taps.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassReceiverActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    @Bind(R.id.lv_receiver)
    ListView mListView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    ClassListAdapter adapter;

    /**
     * Holds every loaded class; each entry's isCheckd flag is the selection state shared by row
     * taps and the submit handler.
     */
    List<Clazz> classList;
    /**
     * Rebuilt from scratch on each submit from the checked entries of classList.
     */
    private ArrayList<Clazz> selectedClasses;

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
        loadClasses();
    }


    @Override
    protected void initListeners() {
        mListView.setOnItemClickListener(this);
        mTvOperator.setOnClickListener(this);
    }


    private void loadClasses() {
        AppUtils.showProgressDialog((Context) this);
        //获取全部的班级
        new ClassRequest<>().getClassList(new ReceiverClassListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes classList directly, so adapter rows must follow classList order;
        // tapping row 2 flips classList.get(2).isCheckd, e.g. from false to true, and redraws the
        // list.
        Clazz qickMark = classList.get(position);
        qickMark.isCheckd = !qickMark.isCheckd;
        classList.set(position, qickMark);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                // Nothing happens while classList is null or empty; with classes loaded but none
                // checked, a 请选择班级 toast appears and the screen stays open.
                if (classList != null && classList.size() > 0) {
                    //保存选择项
                    selectedClasses = new ArrayList<>();
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).isCheckd) {
                            selectedClasses.add(classList.get(i));
                        }
                    }
                    if (selectedClasses != null && selectedClasses.size() > 0) {
                        Intent intent = new Intent();
                        // ArrayList goes through the Serializable overload of putExtra under the
                        // key classList, so each Clazz must be serializable for the result to
                        // reach the caller's onActivityResult.
                        intent.putExtra("classList", selectedClasses);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        Toast.makeText(ChooseClassReceiverActivity.this,"请选择班级",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
