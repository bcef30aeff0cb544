// Stand-in for the Easemob chat SDK 2.x (not served by any registry): one chat message. A message
// made with createSendMessage is from the account logged in at that moment; EMChatManager.sendMessage
// sends it as that account and gives each receiving account its own copy (same msgId, direction
// RECEIVE, unread).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis());

    public Direct direct;
    public Status status;
    public boolean isAcked;
    public int progress;

    private final Type type;
    private final String msgId;
    private final long msgTime;
    private final String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private MessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    boolean listened;
    boolean unread;

    private EMMessage(Type type, String msgId, long msgTime, String from) {
        this.type = type;
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.from = from;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, String.valueOf(SEQUENCE.incrementAndGet()),
                System.currentTimeMillis(), EMChatManager.getInstance().currentUser());
        message.direct = Direct.SEND;
        message.status = Status.CREATE;
        return message;
    }

    /**
     * The copy the receiving account keeps.
     */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type, msgId, msgTime, from);
        copy.to = to;
        copy.chatType = chatType;
        copy.body = body == null ? null : body.copyForReceiver();
        synchronized (attributes) {
            copy.attributes.putAll(attributes);
        }
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public String getStringAttribute(String key, String defaultValue) {
        synchronized (attributes) {
            String value = attributes.get(key);
            return value == null ? defaultValue : value;
        }
    }

    public String getStringAttribute(String key) throws EaseMobException {
        String value = getStringAttribute(key, null);
        if (value == null) {
            throw new EaseMobException("attribute " + key + " not found");
        }
        return value;
    }

    /**
     * Attributes are kept as text: "true"/"false" (any case) read as booleans, others give the
     * default.
     */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        String value = getStringAttribute(key, null);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    public int getIntAttribute(String key, int defaultValue) {
        String value = getStringAttribute(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * The receiving account (single chat) or group id (group chat).
     */
    public void setReceipt(String username) {
        this.to = username;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public boolean isListened() {
        return listened;
    }
}
