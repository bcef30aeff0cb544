/*
 * Base for chat-row holders bound to an EMMessage: each setData stores the message, resolves the
 * sender Person from the chat manager's cache or the database, then fills in name, timestamp and
 * avatar, and sets name visibility. It uses views that subclasses supply, and each step skips a
 * view that is null. Clicking the avatar goes through PersonClickListener back to startPersonInfo.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public abstract class BaseChatMessageHolder extends BaseHolder<EMMessage> {
    public BaseChatMessageHolder(Activity activity) {
        super(activity);
    }

    /**
     * Sender of the bound message, looked up again on every bind; it stays null when neither the
     * cache nor PersonDao knows the sender.
     */
    protected Person person;

    /**
     * The bound message; subclasses read it under this name.
     */
    protected EMMessage message;

    /**
     * Subclasses may return null from any of these three getters.
     */
    protected abstract ImageView getAvatarView();

    protected abstract TextView getNameView();

    protected abstract TextView getTimeView();

    @Override
    protected void initListeners() {
        super.initListeners();
        if (getAvatarView() != null)
            getAvatarView().setOnClickListener(PersonClickListener.createClickListener(this));
    }


    /**
     * Opens PersonInfoActivity for the sender unless the host is a ChatActivity that wants a
     * service prompt and the sender is not the current chat id; for example, in such a
     * ChatActivity, tapping another member's avatar opens nothing.
     */
    void startPersonInfo(View view) {
        if ((this.activity == null)
                || (!(this.activity instanceof ChatActivity))
                || (!((ChatActivity) this.activity).shouldShowServicePrompt())
                || (ChatMessageHelper.getCurrentChatId().equals(this.item.getFrom()))) {
            Intent intent = new Intent(this.activity, PersonInfoActivity.class);
            intent.putExtra("chat_id", this.item.getFrom());
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void setData(List<EMMessage> list, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Subclasses read the row's message as "message" while binding, so it is set first.
        this.message = list != null && position >= 0 && position < list.size() ? list.get(position) : this.message;
        super.setData(list, position, adapter);
        // Cache first, then the database; a person found only in the database is cached, so later
        // rows from the same sender skip the query.
        this.person = BaseApplication.chatManager.getPerson(this.item.getFrom());
        if (this.person == null) {
            this.person = new PersonDao(AppUtils.getAppContext()).getByChatUsername(this.item.getFrom());
            if (this.person != null)
                BaseApplication.chatManager.cachePerson(this.person);
        }
        // Person must be resolved before these steps, since the name and avatar steps read it.
        updateName();
        updateExtra();
        loadAvatar();
        updateGroupVisibility();
    }

    /**
     * Sender names show only in group chats; one-to-one rows hide the name view.
     */
    private void updateGroupVisibility() {
        if (getNameView() != null)
            getNameView().setVisibility(EMMessage.ChatType.GroupChat == this.item.getChatType() ? View.VISIBLE : View.GONE);
    }

    /**
     * Name priority: the person's own remark name, then in group chats the remark stored for this
     * sender and the message's target, then the plain name; with no person the text is empty.
     */
    private void updateName() {
        if (getNameView() != null) {
            String str = "";
            if (this.person != null) {
                if (!TextUtils.isEmpty(this.person.remarkName))
                    str = this.person.remarkName;
                else if (EMMessage.ChatType.GroupChat == this.item.getChatType()) {
                    PersonGroup group = new PersonGroupDao(AppUtils.getAppContext()).find(this.item.getFrom(), this.item.getTo());
                    str = group != null && (!TextUtils.isEmpty(group.remarkName)) ? group.remarkName : this.person.name;
                } else {
                    str = this.person.name;
                }
            }
            getNameView().setText(str);
        }
    }

    private void updateExtra() {
        if (getTimeView() != null)
            ChatMessageHelper.showTimestamp(this.position, this.items, this.item, getTimeView());
    }

    /**
     * Loads a 40dp square avatar from the person's headPic, or passes an empty path when no person
     * was found.
     */
    private void loadAvatar() {
        if (getAvatarView() != null)
            AppUtils.displayImageWithDefault(this.person != null ? this.person.headPic : "", getAvatarView(), AppUtils.dp2px(40), AppUtils.dp2px(40));
    }
}
