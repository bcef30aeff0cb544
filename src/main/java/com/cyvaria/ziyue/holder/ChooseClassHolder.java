/*
 * Displays one chat group as a row and opens that group's conversation when the row is tapped.
 * createView inflates and binds the layout, initListeners makes the whole row clickable, and
 * bindData writes the group name, an optional member count and the divider state. onClick reads
 * the same inherited item, so it acts on whichever group was bound last.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMGroup;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ChooseClassHolder extends BaseHolder<EMGroup> implements View.OnClickListener {
    public ChooseClassHolder(Activity activity) {
        super(activity);
    }

    @Bind(R.id.tv_item_choose_class_name)
    TextView mTv_name;
    @Bind(R.id.tv_item_choose_class_count)
    TextView mTv_count;
    @Bind(R.id.item_choose_class_short)
    View mView_short;
    @Bind(R.id.item_choose_class_long)
    View mView_long;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_choose_class, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        //初始化监听
        itemView.setOnClickListener(this);

    }

    @Override
    protected void bindData(List<EMGroup> mList, int position,BaseHolderAdapter<EMGroup> mAdapter) {
        mTv_name.setText(item.getGroupName());
        // The count is wrapped as "(n人)" only when positive. For example, 12 affiliations gives
        // "(12人)", while 0 gives an empty string that clears any earlier text.
        String count = (item.getAffiliationsCount() > 0 ? "(" + item.getAffiliationsCount() + "人)" : "");
        mTv_count.setText(count);
        updateLineVisibility();
    }

    private void updateLineVisibility() {
        // The last entry of items gets the long divider and every other entry gets the short one.
        // With 5 groups, only position 4 shows mView_long.
        if (position != items.size() - 1) {

            mView_long.setVisibility(View.GONE);
            mView_short.setVisibility(View.VISIBLE);

        } else {

            mView_long.setVisibility(View.VISIBLE);
            mView_short.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        //item点击事件
        if (v == itemView) {
            // Starts ChatActivity from the holder's activity, marking the chat as a CLASS_GROUP
            // conversation keyed by the group id.
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("chat_type", ConversationType.CLASS_GROUP);
            intent.putExtra("conversation_id", item.getGroupId());
            activity.startActivity(intent);
        }
    }
}
