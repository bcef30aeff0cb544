/*
 * A search row built from the search_bar layout: it inflates that layout into itself, binds the
 * back, input, search and delete views, and attaches listener objects built around this bar. Input
 * is trimmed, and only non-empty text reaches onSearch of the registered SearchActionListener. The
 * back button reports onCancel and the delete button empties the input. With no listener set,
 * search and back do nothing.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

public class SearchBar extends LinearLayout {
    private SearchActionListener listener;
    @Bind(R.id.ib_back)
    ImageButton mIbBack;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.ib_delete)
    ImageButton mIbDelete;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    private void setupListeners() {
        // The layout is inflated with the application context and attached to this bar, then the
        // bound fields are filled from it; the listener setup below needs those fields to be set.
        View inflate = View.inflate(AppUtils.getAppContext(), R.layout.search_bar, this);
        ButterKnife.bind(this, inflate);

        mEtSearch.setOnEditorActionListener(SearchBarEditorActionListener.create(this));
        mEtSearch.addTextChangedListener(new SearchBarTextWatcher(this));

        mTvSearch.setOnClickListener(SearchClickListener.create(this));
        mIbBack.setOnClickListener(BackClickListener.create(this));
        mIbDelete.setOnClickListener(DeleteClickListener.create(this));
    }

    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String searchText = mEtSearch.getText().toString().trim();
        // The keyboard search action and an Enter key event are both consumed by returning true,
        // even when the text is empty and nothing is sent; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (listener != null && !TextUtils.isEmpty(searchText)) {
                listener.onSearch(searchText);
            }
            return true;
        }
        return false;
    }

    final void onSearchClick(View view) {
        String searchText = mEtSearch.getText().toString().trim();
        if (listener != null && !TextUtils.isEmpty(searchText)) {
            listener.onSearch(searchText);
        }
    }

    final void onBackClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    final void onDeleteClick(View view) {
        mEtSearch.setText("");
    }

    public void setActionListener(SearchActionListener actionListener) {
        this.listener = actionListener;
    }

    public String getText() {
        return mEtSearch.getText().toString().trim();
    }

    public void setText(String text) {
        mEtSearch.setText(text);
        // Moves the cursor to the end of the new text; null text puts it at 0.
        mEtSearch.setSelection(text != null ? text.length() : 0);
    }

    public void showKeyboard() {
        AppUtils.requestFocusAndShowKeyboard(mEtSearch);
    }

    public EditText getEditText() {
        return mEtSearch;
    }

    public interface SearchActionListener {
        void onSearch(String text);

        void onCancel();
    }
}
