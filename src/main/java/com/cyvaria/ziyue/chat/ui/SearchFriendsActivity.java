/*
 * Friend search screen where the user types a number or phone number and starts a search by
 * tapping the search text or the search row, or by pressing the keyboard's search or enter key.
 * Every trigger goes through one private method that trims the input and either shows an
 * empty-input toast or passes the keyword to the person service with a FriendSearchSubscriber.
 * afterTextChanged keeps the clear button, the search row and the prompt area in step with whether
 * the field is empty, and it writes the typed text into the info line.
 */
package com.cyvaria.ziyue.chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.PersonService;

public class SearchFriendsActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener {
    @Bind(R.id.ib_back)
    ImageButton mIbBack;
    @Bind(R.id.et_search)
    EditText mEt_search;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.ll_search)
    LinearLayout mLl_search;
    @Bind(R.id.tv_search_info)
    TextView mTv_search_info;
    @Bind(R.id.lv_search_friend)
    ListView mLv_friend;
    @Bind(R.id.rl_search_prompt)
    RelativeLayout mRl_prompt;
    @Bind(R.id.ll_search_friend_prompt)
    LinearLayout mLl_prompt;
    @Bind(R.id.ib_delete)
    ImageButton mIbDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initViews() {
        mEt_search.setHint("子曰号/手机号");
        mTvSearch.setOnClickListener(this);
        mLl_search.setOnClickListener(this);
        mIbDelete.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        mEt_search.addTextChangedListener(this);
        mEt_search.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
            case R.id.ll_search:
                // Tapping the search text and tapping the search row fall through to the same
                // search attempt.
                initStatusBar();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_delete:
                // Setting empty text fires afterTextChanged with an empty value, which hides this
                // delete button again.
                mEt_search.setText("");
                break;

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Covers both the IME search action and a hardware enter key. The event is null for plain
        // IME actions, hence the null check before reading the key code.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent
                .KEYCODE_ENTER)) {
            initStatusBar();
            // Returning true consumes the action, so the editor does no default handling for it.
            return true;
        }
        return false;
    }

    // searches for the trimmed input, or shows a hint when it is empty
    private void initStatusBar() {
        // Because the input is trimmed, text made only of spaces counts as empty and produces the
        // toast instead of a search.
        String keyword = mEt_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getApplication(), getString(R.string.search_friend_empty), Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(keyword)) {
            searchFriend(keyword);
        }
    }

    private void searchFriend(final String keyword) {
        PersonService.getInstance().searchPersons(new FriendSearchSubscriber(this, this), keyword);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the field holds some text.
        mIbDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        // The search row and the prompt swap only while the result list is not on screen; once
        // results are shown, typing changes only the clear button and the info text.
        if (!mLv_friend.isShown()) {
            mLl_search.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mRl_prompt.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }
        // Formats the resource string with the current text, so the info line repeats the input
        // even when that input is empty.
        String prompt = getString(R.string
                .add_friend_search_info, s.toString());
        mTv_search_info.setText(prompt);
    }
}
