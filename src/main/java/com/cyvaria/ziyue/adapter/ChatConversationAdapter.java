/*
 * Feeds conversation rows to a swipe-enabled list. The swipe base class calls generateView to
 * build a fresh row through a ChatConversationHolder, then fillValues to bind a conversation into
 * that row. fillValues reads the holder back from the view's tag.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.ChatConversation;
import com.cyvaria.ziyue.holder.ChatConversationHolder;

import java.util.List;

/**
 * 会话列表Adapter
 */
public class ChatConversationAdapter extends BaseSwipeAdapter {
    private final List<ChatConversation> conversations;
    private Activity activity;

    public ChatConversationAdapter(Activity activity, List<ChatConversation> conversations) {
        this.activity = activity;
        this.conversations = conversations;
    }


    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Resource id of the swipe layout inside each row, which the base class uses to handle
        // swiping.
        return R.id.sl;
    }

    @Override
    public View generateView(int i, ViewGroup viewGroup) {
        return new ChatConversationHolder(activity, this).createView();
    }

    @Override
    public void fillValues(int i, View view) {
        // Requires the row's tag to hold its ChatConversationHolder; any other tag makes this cast
        // fail.
        ChatConversationHolder holder = (ChatConversationHolder) view.getTag();
        holder.bindData(conversations, i);
    }

    @Override
    public int getCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
