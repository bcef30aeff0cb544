/*
 * Shows a prompt message's text with emoticons rendered, and opens LoginActivity when that text is
 * tapped. bindData does not check sender, so the row is filled even when sender is null.
 */
package com.cyvaria.ziyue.live.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class BulletLoginHolder extends BaseMessageHolder {

    @Bind(R.id.tv_content)
    TextView mTvContent;

    /**
     * The Activity is required because the click handler starts LoginActivity from it.
     */
    public BulletLoginHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_bullet_prompt, null);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPromptClick(view);
            }
        });
    }

    /**
     * Each tap starts a new LoginActivity; the clicked view is not used.
     */
    final void onPromptClick(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void bindData(List<EMMessage> list, int position, BaseHolderAdapter<EMMessage> adapter) {
        showSmiledText();
    }

    private void showSmiledText() {
        // Expects a text body; other body types fail this cast.
        TextMessageBody body = (TextMessageBody) item.getBody();
        Spannable span = SmileUtils.getSmiledText(AppUtils.getAppContext(), body.getMessage());
        mTvContent.setText(span, TextView.BufferType.SPANNABLE);
    }

}
