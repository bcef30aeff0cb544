/*
 * Saves a remark name for the current chat user in the current conversation. Each received value
 * becomes a PersonGroup keyed by the conversation ID and current chat ID, with the value's text as
 * the remark name, and is saved through the given DAO.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.http.DefaultSubscriber;

/**
 * 群组备注名保存的订阅者
 * @see ChatActivity
 *
 */
class PersonGroupSaveSubscriber extends DefaultSubscriber<Object> {

    final ChatActivity activity;

    final PersonGroupDao dao;

    PersonGroupSaveSubscriber(ChatActivity activity, PersonGroupDao dao) {
        this.activity = activity;
        this.dao = dao;
    }

    @Override
    public void onNext(Object obj) {
        PersonGroup personGroup = new PersonGroup();
        personGroup.groupId = activity.conversationId;
        personGroup.chatId = ChatMessageHelper.getCurrentChatId();
        // A null value throws NullPointerException here.
        personGroup.remarkName = obj.toString();
        dao.save(personGroup);
    }
}
