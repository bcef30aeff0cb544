/*
 * A search bar built from the top_search_bar layout: the constructor inflates it into this
 * LinearLayout, binds the edit box, cancel text and clear icon, and wires text, editor-action and
 * click handling. By default clear empties the box and cancel finishes the top activity; setters
 * swap in caller click listeners or store text and enter callbacks.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 搜索栏
 */
public class TopSearchBarView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.et_search)
    EditText mEt_search;

    @Bind(R.id.tv_search_cancel)
    TextView mTv_cancel;

    @Bind(R.id.iv_search_clear)
    ImageView mIv_clear;

    TextChangeListener textChangeListener;

    SearchEnterListener searchEnterListener;

    public TopSearchBarView(Context context) {
        this(context, null);
    }

    private View.OnClickListener clearClickListener;
    private View.OnClickListener cancelClickListener;

    public TopSearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's children here, so ButterKnife fills the
        // @Bind fields before the listener calls below use them.
        ButterKnife.bind(this, View.inflate(AppUtils.getAppContext(), R.layout.top_search_bar, this));
        mEt_search.addTextChangedListener(new SearchTextWatcher(this));
        // Both listener fields are still null at this point, so this view handles clear and cancel
        // clicks until a setter replaces them.
        mIv_clear.setOnClickListener(clearClickListener == null ? this : clearClickListener);
        mTv_cancel.setOnClickListener(cancelClickListener == null ? this : cancelClickListener);
        mEt_search.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {

        // Chooses the default action by the clicked view's id; it is reached only while this view
        // is still the installed listener.
        switch (v.getId()) {

            case R.id.iv_search_clear:
                mEt_search.setText("");
                break;
            case R.id.tv_search_cancel:
                ActivityStack.getInstance().getTopActivity().finish();
                break;
        }
    }

    /**
     * 设置清除事件
     */
    public void setOnClearClickListener(View.OnClickListener listener) {
        this.clearClickListener = listener;
        // Replaces the default handler, so onClick no longer empties the box; a null listener
        // leaves the icon with no click action rather than restoring the default.
        if (mIv_clear != null) {
            mIv_clear.setOnClickListener(listener);
        }
    }

    /**
     * 设置取消事件
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        if (mTv_cancel != null) {
            mTv_cancel.setOnClickListener(listener);
        }
    }

    /**
     * 设置内容变化事件
     */
    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * 文本内容变化监听
     */
    public interface TextChangeListener {

        void onTextChanged(Editable s);
    }

    /**
     * 获取搜索框内的内容
     */
    public String getText() {
        // Returns an empty string instead of null when the box is not bound, so callers can use
        // the result directly.
        if (mEt_search == null) return "";
        return mEt_search.getText().toString();
    }

    public void setOnSearchEnterListener(SearchEnterListener listener) {
        this.searchEnterListener = listener;
    }

    public interface SearchEnterListener {

        /**
         * 回车时触发
         */
        void onEditorAction(TextView v, int actionId, KeyEvent event);
    }
}
