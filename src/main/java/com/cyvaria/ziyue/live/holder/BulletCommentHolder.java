/*
 * Shows a text chat message as the sender's coloured name, a colon, and then the message with
 * emoticon codes rendered by SmileUtils.
 */
package com.cyvaria.ziyue.live.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.NameColorSpan;

import java.util.List;

public class BulletCommentHolder extends BaseMessageHolder {

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_bullet_comment, null);
    }

    @Override
    protected void bindData(List<EMMessage> list, int position, BaseHolderAdapter<EMMessage> adapter) {
        // No text is set when the sender is unresolved, so the view keeps its previous content.
        if (sender == null)
            return;
        // Expects a text body; the cast fails for other body types.
        TextMessageBody body = (TextMessageBody) item.getBody();
        Spannable span = SmileUtils.getSmiledText(AppUtils.getAppContext(), body.getMessage());
        // For a name "Li" the prefix "Li : " is five characters, so nameEnd is 5 and the colour
        // covers indexes 0 to 4, colon and trailing space included.
        SpannableStringBuilder builder = new SpannableStringBuilder(sender.name + " : ");
        int nameEnd = builder.length();
        builder.append(span);
        NameColorSpan nameColorSpan = new NameColorSpan();
        nameColorSpan.setColorRes(R.color.live_name);
        builder.setSpan(nameColorSpan, 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(builder);
    }
}
