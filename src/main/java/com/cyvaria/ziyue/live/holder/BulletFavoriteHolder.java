/*
 * Shows a like row: the sender's quoted, coloured name, then fixed text with an emoticon. The
 * message body is never read.
 */
package com.cyvaria.ziyue.live.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.NameColorSpan;

import java.util.List;

public class BulletFavoriteHolder extends BaseMessageHolder {

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_bullet_favorite, null);
    }

    @Override
    protected void bindData(List<EMMessage> list, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Rows whose sender is unresolved get no text set.
        if (sender == null)
            return;
        // Because the body is not read, any message type works here; the fixed Chinese text says
        // the user gave a like, and SmileUtils turns the bracketed code into an emoticon.
        Spannable span = SmileUtils.getSmiledText(AppUtils.getAppContext(), "点了赞 [(Y)]");
        SpannableStringBuilder builder = new SpannableStringBuilder("\"" + sender.name + "\"  ");
        // Only the quoted name and the two spaces after it are coloured; a name "Li" gives nameEnd
        // 6.
        int nameEnd = builder.length();
        builder.append(span);
        NameColorSpan nameColorSpan = new NameColorSpan();
        nameColorSpan.setColorRes(R.color.live_name);
        builder.setSpan(nameColorSpan, 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(builder);
    }
}
