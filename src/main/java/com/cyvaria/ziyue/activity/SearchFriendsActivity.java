package com.cyvaria.ziyue.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.cyvaria.ziyue.api.FriendSearchApi;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 搜索添加好友
 */
public class SearchFriendsActivity
        extends BaseActivity
        implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.tv_search_cancel)
    TextView mTv_cancel;

    @Bind(R.id.ll_search)
    LinearLayout mLl_search;

    @Bind(R.id.iv_search_clear)
    ImageView mIv_clear;
    @Bind(R.id.et_search)
    EditText mEt_search;
    @Bind(R.id.rl_search_prompt)
    RelativeLayout mRl_prompt;
    @Bind(R.id.ll_search_friend_prompt)
    LinearLayout mLl_prompt;
    @Bind(R.id.lv_search_friend)
    ListView mLv_friend;
    @Bind(R.id.tv_search_info)
    TextView mTv_search_info;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        AppUtils.showSoftInput(mEt_search);
    }

    @Override
    protected void initListeners() {
        mLl_search.setOnClickListener(this);
        mIv_clear.setOnClickListener(this);
        mTv_cancel.setOnClickListener(this);
        mEt_search.addTextChangedListener(this);
        mEt_search.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                submitSearch();
                break;
            case R.id.iv_search_clear:
                mEt_search.setText("");
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon is shown only while there is text to clear.
        mIv_clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        // The search row and prompt switch only while the result list is hidden, so typing does
        // not disturb shown results. Empty text shows the prompt, and any text shows the search
        // row.
        if (!mLv_friend.isShown()) {
            mLl_search.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mRl_prompt.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }
        // The info line uses the untrimmed text exactly as typed.
        String info = getString(R.string.add_friend_search_info, s.toString());
        mTv_search_info.setText(info);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        // event is null for plain IME actions, so it is checked before the Enter key test.
        // Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //搜索好友
            submitSearch();
            flag = true;
        }
        return flag;
    }

    private void submitSearch() {
        // Input is trimmed, so whitespace-only input counts as empty and shows a toast instead of
        // searching.
        String keyword = mEt_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getApplication(), getString(R.string.search_friend_empty), Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(keyword)) {
            searchFriends(keyword);
        }
    }

    private void searchFriends(String keyword) {
        // The loading dialog appears before the request starts.
        AppUtils.showLoading(this);
        new FriendSearchApi<>().search(keyword,new FriendSearchCallback(this));
    }

}
