/*
 * Shows a paged comment list with an input box for posting a new question or comment. The
 * presenter is built from targetId and type, so setTarget must be called before createPresenter
 * runs. After each load, the send row is shown only for a logged-in user when type is empty. The
 * send icon passes the trimmed text to the presenter. Once the presenter reports the comment
 * added, the list reloads and the input is cleared.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Toast;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.adapter.CommentAdapter;
import com.cyvaria.ziyue.activity.presenter.CommentContract;
import com.cyvaria.ziyue.activity.presenter.CommentPresenter;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class AskQuestionFragment extends LoadListPagerFragment<CommentPresenter, CommentModel> implements View.OnClickListener, CommentContract.CommentContractView {
    
    @Bind(R.id.et_question)
    EditText mEtQuestion;
    @Bind(R.id.iv_send)
    ImageView mIvSend;
    @Bind(R.id.ll_send)
    LinearLayout mLlSend;
    private String targetId;
    private String type;

    @Override
    protected CommentPresenter createPresenter() {
        return createCommentPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_ask_question;
    }

    @Override
    protected ListAdapter createAdapter(List<CommentModel> listData) {
        return new CommentAdapter(listData);
    }

    /**
     * Reads targetId and type at call time; if setTarget has not run yet, both reach the presenter
     * as null.
     */
    protected CommentPresenter createCommentPresenter() {
        return new CommentPresenter(targetId, type);
    }

    public void setTarget(String targetId, String type) {
        this.targetId = targetId;
        this.type = type;
    }

    @Override
    protected void onDataLoaded(CommentModel commentModel) {
        super.onDataLoaded(commentModel);
        // A non-empty type hides the send row even for a logged-in user, and the send click
        // listener is then not attached.
        if (AppUtils.isLoggedIn() && TextUtils.isEmpty(type)) {
            mLlSend.setVisibility(View.VISIBLE);
            mIvSend.setOnClickListener(this);
        } else {
            mLlSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send:
                String content = mEtQuestion.getText().toString().trim();
                // Input made only of whitespace trims to empty and is rejected with a short toast,
                // so nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(AppUtils.getAppContext(), "内容为空", Toast.LENGTH_SHORT).show();
                } else {
                    ((CommentPresenter) presenter).addComment(content);
                }
                break;
        }
    }

    @Override
    public void showEmpty() {
        // The cast selects the CommentModel overload of showData, and the null stands for having
        // no comments.
        showData((CommentModel) null);
    }

    @Override
    public void showCommentAdded() {
        ((CommentPresenter) presenter).loadInitialComments();
        mEtQuestion.setText("");
        AppUtils.hideKeyboard(activity);
    }
}
