/*
 * Searches classes by class code for a teacher or a parent and opens the join screen for the
 * picked result. The text watcher keeps the clear icon, search row and prompt in step with the
 * input and echoes the keyword in a highlighted line; a search tap or the keyboard's search or
 * Enter key runs the query through SearchClassCallback. isTeacher, read from the launch intent,
 * picks the query type and whether a result opens TJoinClassActivity or CJoinClassActivity.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 加入班级搜索页面
 */
public class TSearchClassActivity extends BaseActivity
        implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.tv_t_search_info)
    TextView mTv_search_info;
    @Bind(R.id.iv_search_clear)
    ImageView mIv_clear;
    @Bind(R.id.tv_search_cancel)
    TextView mTv_cancel;
    @Bind(R.id.ll_search)
    LinearLayout mLl_search;
    @Bind(R.id.et_search)
    EditText mEt_search;
    @Bind(R.id.rl_t_search_prompt)
    RelativeLayout mRl_prompt;

    @Bind(R.id.lv_search)
    ListView mLv_search;
    @Bind(R.id.ll_search_prompt)
    LinearLayout mLl_prompt;
    /**
     * 是否为老师端搜索
     */
    private boolean isTeacher;

    /**
     * 搜索到的班级列表
     */
    List<Clazz> classes;

    /**
     * C端孩子列表
     */
    List<Child> children;

    /**
     * Set only when the launch intent carries a child extra; when present it is forwarded instead
     * of the children list.
     */
    private Child child;

    /**
     * Launches the search with only the isTeacher flag, so no child extra is passed this way.
     */
    public static void start(Context context, boolean isTeacher) {
        Intent intent = new Intent(context, TSearchClassActivity.class);
        intent.putExtra("isTeacher", isTeacher);
        context.startActivity(intent);
    }

    @Override
    protected boolean parseArguments(Bundle savedInstanceState) {

        // A missing intent or missing extras never finish this screen: isTeacher defaults to false
        // and child stays null.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("child") != null) {
                this.child = (Child) getIntent().getSerializableExtra("child");
            }
            isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        }

        return super.parseArguments(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_t_search_class;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mEt_search.setHint(getString(R.string.t_search_hint));
        AppUtils.requestFocus(mEt_search);
    }

    @Override
    protected void setListeners() {
        mLl_search.setOnClickListener(this);
        mIv_clear.setOnClickListener(this);
        mTv_cancel.setOnClickListener(this);
        mEt_search.addTextChangedListener(this);
        mEt_search.setOnEditorActionListener(this);
        mLv_search.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //搜索按钮
            case R.id.ll_search:
                onSearchClick();
                break;
            //清除搜索字符
            case R.id.iv_search_clear:
                // Clearing the text triggers afterTextChanged, which hides the clear icon again.
                mEt_search.setText("");
                break;
            //取消
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }

    private void onSearchClick() {
        // Surrounding whitespace is trimmed, so input of only spaces counts as empty and shows the
        // toast instead of searching.
        String keyword = mEt_search.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            searchClass(keyword);
        } else {
            //没有输入搜索关键字,给出提示
            Toast.makeText(getApplication(), getString(R.string.t_search_empty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 按班级码搜索班级
     *
     * @param classCode 班级码
     */
    private void searchClass(String classCode) {
        AppUtils.showProgress(this);
        // Teachers search with type 0 and everyone else with 1, alongside the CLASS_CODE key name.
        int type = isTeacher ? 0 : 1;
        ClassRequest request = new ClassRequest<>();
        request.queryClasses(classCode, ClassSearchKey.CLASS_CODE.getName(), 0, type, new SearchClassCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mIv_clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        // The search row and prompt follow the text only while the result list is not showing;
        // once results are visible, edits leave both as they are.
        if (!mLv_search.isShown()) {
            mLl_search.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mRl_prompt.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }

        //设置文字改变
        String formatStr = getString(R.string.t_search_info, s.toString());
        SpannableStringBuilder style = new SpannableStringBuilder(formatStr);
        //设置文字颜色
        style.setSpan(new ForegroundColorSpan(Color.RED), 7, s.length() + 7 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTv_search_info.setText(style);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event can be null when the action comes from the IME, hence the check; returning true
        // consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            onSearchClick();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.isTeacher){
            Intent intent = new Intent(this,TJoinClassActivity.class);
            // classes must line up with the list's positions, since the item is taken by position;
            // clazz is the key TJoinClassActivity's parseArguments requires.
            intent.putExtra("clazz",classes.get(position));
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, CJoinClassActivity.class);
            // A single child takes precedence over the children list, and neither is sent when
            // both are null.
            if (child!=null){
                intent.putExtra("child",child);
            }else if (children!=null){
                intent.putExtra("children",(Serializable)children);
            }

            intent.putExtra("clazz",classes.get(position));
            startActivity(intent);
        }
    }
}
