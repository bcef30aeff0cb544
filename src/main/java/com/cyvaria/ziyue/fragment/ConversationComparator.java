/*
 * Orders chat conversations by their milliseconds value, largest first, so a sort puts the newest
 * on top. It is a raw Comparator, so any other element type fails the cast.
 */
package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.chat.model.ChatConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    final ChatConversationFragment fragment;

    ConversationComparator(ChatConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object c1, Object c2) {
        return compareByTime((ChatConversation) c1, (ChatConversation) c2);
    }

    // newest first
    public int compareByTime(ChatConversation c1, ChatConversation c2) {
        // Equal times give 0. For example, 200 against 100 returns -1, which sorts the 200
        // conversation ahead.
        if (c1.milliseconds == c2.milliseconds) {
            return 0;
        }
        return (c1.milliseconds > c2.milliseconds) ? -1 : 1;
    }
}
