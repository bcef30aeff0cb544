/*
 * Shows a text chat message on one line: an emoticon prefix, then the sender's name in a colour
 * span, then the message text with emoticon codes turned into images by SmileUtils.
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

public class BulletAnchorCommentHolder extends BaseMessageHolder {

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_bullet_comment, null);
    }

    @Override
    protected void bindData(List<EMMessage> list, int position, BaseHolderAdapter<EMMessage> adapter) {
        // With no resolved sender no text is set, so the view keeps whatever it showed before.
        if (sender == null)
            return;
        // Expects a text body; any other body type fails this cast.
        TextMessageBody body = (TextMessageBody) item.getBody();
        Spannable span = SmileUtils.getSmiledText(AppUtils.getAppContext(), body.getMessage());
        SpannableStringBuilder builder = new SpannableStringBuilder(SmileUtils.getSmiledText(AppUtils
                .getAppContext(), "[(A)]"));
        // The colour starts after the prefix, so the prefix stays uncoloured; for a name "Li" the
        // appended " Li : " is six characters, so the span covers nameStart to nameStart + 6,
        // spaces and colon included.
        int nameStart = builder.length();
        builder.append(" " + sender.name + " : ");
        int nameEnd = builder.length();
        builder.append(span);
        NameColorSpan nameColorSpan = new NameColorSpan();
        nameColorSpan.setColorRes(R.color.live_name);
        // Exclusive on both ends, so text inserted later at either boundary does not take the name
        // colour.
        builder.setSpan(nameColorSpan, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(builder);
    }
}
