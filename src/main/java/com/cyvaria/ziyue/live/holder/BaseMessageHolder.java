/*
 * Base for chat-message rows: setData stores the list, position and adapter, looks up the
 * message's sender into sender, then calls the subclass's bindData. Subclasses can therefore read
 * both item and sender inside bindData.
 */
package com.cyvaria.ziyue.live.holder;

import android.app.Activity;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public abstract class BaseMessageHolder extends BaseHolder<EMMessage> {

    /**
     * Null when the sender is in neither the chat manager's cache nor, for a logged-in user, the
     * local PersonDao; subclasses check this field.
     */
    protected Person sender;

    public BaseMessageHolder() {
    }

    public BaseMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    public void setData(List<EMMessage> list, int position, BaseHolderAdapter<EMMessage> adapter) {
        this.position = position;
        items = list;
        this.adapter = adapter;
        if (list != null) {
            // With a null list or an out-of-range position, item is not replaced and keeps its
            // earlier value.
            if (position >= 0 && position < list.size()) {
                item = list.get(position);
            }
        }
        // 获取发送者信息
        sender = BaseApplication.chatManager.getPerson(item.getFrom());
        // The database is read only after a cache miss while logged in, and a hit is cached so
        // later lookups find it in the chat manager.
        if (sender == null && AppUtils.isLoggedIn()) {
            sender = new PersonDao(AppUtils.getAppContext()).getByChatUsername(item.getFrom());
            if (sender != null) {
                BaseApplication.chatManager.cachePerson(sender);
            }
        }
        bindData(list, position, adapter);
    }
}
