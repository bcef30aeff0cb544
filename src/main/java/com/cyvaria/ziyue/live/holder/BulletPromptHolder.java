/*
 * Shows a prompt message's text with emoticon codes rendered by SmileUtils. It uses the same
 * layout as the login prompt, but it has no click handling and no sender check.
 */
package com.cyvaria.ziyue.live.holder;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class BulletPromptHolder extends BaseMessageHolder {

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_bullet_prompt, null);
    }

    @Override
    protected void bindData(List<EMMessage> list, int position, BaseHolderAdapter<EMMessage> adapter) {
        showSmiledText();
    }

    private void showSmiledText() {
        // Only text bodies are supported; the cast fails for any other body type.
        TextMessageBody body = (TextMessageBody) item.getBody();
        Spannable span = SmileUtils.getSmiledText(AppUtils.getAppContext(), body.getMessage());
        mTvContent.setText(span, TextView.BufferType.SPANNABLE);
    }

}
