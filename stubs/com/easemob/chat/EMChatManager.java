// Stand-in for the Easemob chat SDK 2.x (not served by any registry): accounts, login,
// conversations and message delivery, all in memory for the whole process (static singleton).
// Each account keeps its own conversations; the "current user" is the account logged in last.
// Accounts are made with createAccountOnServer (the real SDK's name; the app's server stand-in and
// tests call it). sendMessage sends as the message's sender (the account logged in when
// createSendMessage made it) and puts a copy into the receiver's conversation (single chat) or
// every other member's (group chat); a picture's copy comes with the picture fetched, as the real SDK
// fetches a received picture's thumbnail. EMEventListeners hear EventNewMessage for copies that reach
// the logged-in account; copies for other accounts wait and come as one EventOfflineMessage at
// that account's next login. Callbacks and listeners run on the calling thread.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;
import com.easemob.exceptions.EaseMobException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** Error codes handed to EMCallBack.onError. */
    static final int ERROR_NOT_LOGGED_IN = 1;
    static final int ERROR_USER_NOT_FOUND = 2;
    static final int ERROR_WRONG_PASSWORD = 3;
    static final int ERROR_SEND_REFUSED = 4;
    static final int ERROR_FILE = 5;

    private static final EMChatManager INSTANCE = new EMChatManager();

    /** What the chat server keeps for one account. */
    private static final class Account {
        final String name;
        final String password;
        final Hashtable<String, EMConversation> conversations = new Hashtable<>();
        final List<String> contacts = new ArrayList<>();
        final List<String> blackList = new ArrayList<>();
        /** Accounts whose contact invitation waits for this account's answer. */
        final List<String> inviters = new ArrayList<>();
        /** Messages and events that reached this account while it was logged out. */
        final List<EMMessage> offlineMessages = new ArrayList<>();
        final List<Runnable> pendingEvents = new ArrayList<>();

        Account(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private Account current;
    private EMChatOptions options = new EMChatOptions();
    private final Map<EMEventListener, Set<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers an account on the chat server.
     */
    public void createAccountOnServer(String username, String password) throws EaseMobException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new EaseMobException("user name and password are required");
        }
        synchronized (this) {
            if (accounts.containsKey(username)) {
                throw new EaseMobException("user already exists: " + username);
            }
            accounts.put(username, new Account(username, password));
        }
    }

    public void login(String user, String password, EMCallBack callback) {
        Account account;
        List<EMMessage> offline;
        List<Runnable> pending;
        synchronized (this) {
            account = user == null ? null : accounts.get(user);
            if (account == null || !account.password.equals(password)) {
                offline = null;
                pending = null;
            } else {
                current = account;
                offline = new ArrayList<>(account.offlineMessages);
                account.offlineMessages.clear();
                pending = new ArrayList<>(account.pendingEvents);
                account.pendingEvents.clear();
            }
        }
        if (offline == null) {
            if (callback != null) {
                if (account == null) {
                    callback.onError(ERROR_USER_NOT_FOUND, "user not found: " + user);
                } else {
                    callback.onError(ERROR_WRONG_PASSWORD, "wrong password for " + user);
                }
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (!offline.isEmpty()) {
            notifyListeners(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, offline));
        }
        for (Runnable event : pending) {
            event.run();
        }
    }

    /**
     * Logs the current account out; its conversations stay on the server for its next login.
     * unbindDeviceToken only matters for push, which the stand-in has not.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        synchronized (this) {
            current = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The account logged in, or null.
     */
    public String getCurrentUser() {
        return currentUser();
    }

    /**
     * Conversations are held in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * The logged-in account's conversations by user name or group id (the live table); empty when
     * nobody is logged in.
     */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return current == null ? new Hashtable<String, EMConversation>() : current.conversations;
    }

    /**
     * The logged-in account's conversation, made if it has none yet; null when nobody is logged in.
     */
    public synchronized EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        if (current == null) {
            return null;
        }
        return conversation(current, username, type == EMConversation.EMConversationType.GroupChat);
    }

    public void sendMessage(EMMessage message) {
        sendMessage(message, null);
    }

    /**
     * Sends as message.getFrom(). Refused (status FAIL, onError) when the sender is not an account,
     * the receiver is unknown or has blacklisted the sender, the group is unknown or the sender is
     * not in it, or a file cannot be stored.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String error = null;
        int code = ERROR_SEND_REFUSED;
        List<EMMessage> received = new ArrayList<>();
        boolean senderLoggedIn = false;
        synchronized (this) {
            Account sender = message.getFrom() == null ? null : accounts.get(message.getFrom());
            List<Account> receivers = new ArrayList<>();
            boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
            if (sender == null) {
                error = "not logged in";
                code = ERROR_NOT_LOGGED_IN;
            } else if (message.getTo() == null) {
                error = "no receiver";
            } else if (group) {
                EMGroup target = EMGroupManager.getInstance().stored(message.getTo());
                if (target == null) {
                    error = "no such group: " + message.getTo();
                } else if (!target.isMember(sender.name)) {
                    error = sender.name + " is not in group " + message.getTo();
                } else {
                    for (String member : target.getMembers()) {
                        Account account = accounts.get(member);
                        if (account != null && account != sender) {
                            receivers.add(account);
                        }
                    }
                }
            } else {
                Account receiver = accounts.get(message.getTo());
                if (receiver == null) {
                    error = "no such user: " + message.getTo();
                } else if (receiver.blackList.contains(sender.name)) {
                    error = sender.name + " is blocked by " + receiver.name;
                } else {
                    receivers.add(receiver);
                }
            }
            if (error == null && message.getBody() instanceof FileMessageBody) {
                message.status = EMMessage.Status.INPROGRESS;
                try {
                    ((FileMessageBody) message.getBody()).upload();
                    message.progress = 100;
                } catch (IOException e) {
                    error = e.getMessage();
                    code = ERROR_FILE;
                }
            }
            if (error != null) {
                message.status = EMMessage.Status.FAIL;
            } else {
                conversation(sender, message.getTo(), group).addMessage(message);
                for (Account receiver : receivers) {
                    EMMessage copy = message.copyForReceiver();
                    if (copy.getBody() instanceof ImageMessageBody) {
                        asyncFetchMessage(copy);
                    }
                    conversation(receiver, group ? message.getTo() : sender.name, group).addMessage(copy);
                    if (receiver == current) {
                        received.add(copy);
                    } else {
                        receiver.offlineMessages.add(copy);
                    }
                }
                message.status = EMMessage.Status.SUCCESS;
                senderLoggedIn = sender == current;
            }
        }
        if (error != null) {
            if (callback != null) {
                callback.onError(code, error);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (senderLoggedIn) {
            notifyListeners(new EMNotifierEvent(EMNotifierEvent.Event.EventConversationListChanged, message));
        }
        for (EMMessage copy : received) {
            notifyListeners(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, copy));
        }
    }

    /**
     * Read receipt: marks the sender's own copy of the message as acknowledged.
     */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        synchronized (this) {
            String user = requireUser();
            Account sender = accounts.get(from);
            if (sender == null) {
                throw new EaseMobException("no such user: " + from);
            }
            EMConversation conversation = sender.conversations.get(user);
            EMMessage original = conversation == null ? null : conversation.find(msgId);
            if (original != null) {
                original.isAcked = true;
            }
        }
    }

    /**
     * Fetches the file of a received message (the picture, the voice recording, a video's
     * thumbnail) to its local path, reporting to the body's download callback. Blocks until done.
     */
    public void asyncFetchMessage(final EMMessage message) {
        if (!(message.getBody() instanceof FileMessageBody)) {
            return;
        }
        final FileMessageBody body = (FileMessageBody) message.getBody();
        message.status = EMMessage.Status.INPROGRESS;
        message.progress = 0;
        new HttpFileManager(null, EMChatConfig.getInstance().getStorageUrl()).downloadFile(body.fetchFrom(), body.fetchTo(), null,
                new CloudOperationCallback() {
                    @Override
                    public void onSuccess(String result) {
                        message.progress = 100;
                        message.status = EMMessage.Status.SUCCESS;
                        if (body.downloadCallback != null) {
                            body.downloadCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        message.status = EMMessage.Status.FAIL;
                        if (body.downloadCallback != null) {
                            body.downloadCallback.onError(ERROR_FILE, msg);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        message.progress = progress;
                        if (body.downloadCallback != null) {
                            body.downloadCallback.onProgress(progress, null);
                        }
                    }
                });
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
    }

    /**
     * A message is silent when its sender set the attribute "em_ignore_notification" to true.
     */
    public boolean isSlientMessage(EMMessage message) {
        return message.getBooleanAttribute("em_ignore_notification", false);
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        if (current != null) {
            synchronized (current.conversations) {
                for (EMConversation conversation : current.conversations.values()) {
                    count += conversation.getUnreadMsgCount();
                }
            }
        }
        return count;
    }

    /**
     * Empties the logged-in account's conversation; false if it has none.
     */
    public synchronized boolean clearConversation(String username) {
        EMConversation conversation = current == null ? null : current.conversations.get(username);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    /**
     * Removes the logged-in account's conversation; false if it has none.
     */
    public synchronized boolean deleteConversation(String username) {
        return current != null && current.conversations.remove(username) != null;
    }

    public synchronized List<String> getContactUserNames() throws EaseMobException {
        requireUser();
        return new ArrayList<>(current.contacts);
    }

    /**
     * The real SDK's name; not called by the app (friend requests are answered through its
     * server), here for the server stand-in and tests. The logged-in account accepts the
     * invitation username sent it with EMContactManager.addContact.
     */
    public void acceptInvitation(final String username) throws EaseMobException {
        final String user;
        synchronized (this) {
            user = requireUser();
            Account inviter = accounts.get(username);
            if (inviter == null || !current.inviters.remove(username)) {
                throw new EaseMobException("no invitation from " + username);
            }
            if (!current.contacts.contains(username)) {
                current.contacts.add(username);
            }
            if (!inviter.contacts.contains(user)) {
                inviter.contacts.add(user);
            }
        }
        EMContactManager.getInstance().contactsAdded(username);
        deliver(username, new Runnable() {
            @Override
            public void run() {
                EMContactManager.getInstance().whenListening(() -> {
                    EMContactManager.getInstance().contactAgreed(user);
                    EMContactManager.getInstance().contactsAdded(user);
                });
            }
        });
    }

    public synchronized EMChatOptions getChatOptions() {
        return options;
    }

    public synchronized void setChatOptions(EMChatOptions options) {
        this.options = options;
    }

    /**
     * Hears every event.
     */
    public void registerEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.put(listener, null);
        }
    }

    /**
     * Hears only the given events.
     */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (eventListeners) {
            eventListeners.put(listener, new HashSet<>(Arrays.asList(events)));
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Test hook: the chat server ends the logged-in account's connection with an error code, as
     * the real server does when the account signs in on another device (-1014) or is removed
     * (-1023). The account stays logged in here until the app logs it out.
     */
    public void disconnect(int error) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }

    /**
     * The broadcast action of incoming voice calls. The stand-in has no calls, so it is never sent.
     */
    public String getIncomingCallBroadcastAction() {
        return "com.easemob.chat.incoming_call";
    }

    /**
     * The stand-in has no calls, so there is never one to end.
     */
    public void endCall() {
    }

    // ---- shared with the other classes of this package ----

    synchronized String currentUser() {
        return current == null ? null : current.name;
    }

    synchronized String requireUser() throws EaseMobException {
        if (current == null) {
            throw new EaseMobException("not logged in");
        }
        return current.name;
    }

    synchronized boolean hasAccount(String username) {
        return username != null && accounts.containsKey(username);
    }

    /**
     * Records the logged-in account's contact invitation to username; returns the inviter.
     */
    synchronized String invite(String username) throws EaseMobException {
        String user = requireUser();
        Account invitee = accounts.get(username);
        if (invitee == null) {
            throw new EaseMobException("no such user: " + username);
        }
        if (username.equals(user)) {
            throw new EaseMobException("cannot invite oneself");
        }
        if (!invitee.inviters.contains(user)) {
            invitee.inviters.add(user);
        }
        return user;
    }

    /**
     * Ends the friendship of the logged-in account and username; returns the logged-in account.
     */
    synchronized String unfriend(String username) throws EaseMobException {
        String user = requireUser();
        Account other = accounts.get(username);
        if (other == null || !current.contacts.remove(username)) {
            throw new EaseMobException(username + " is not a contact of " + user);
        }
        other.contacts.remove(user);
        return user;
    }

    synchronized List<String> getBlackList() throws EaseMobException {
        requireUser();
        return new ArrayList<>(current.blackList);
    }

    synchronized void setBlackList(List<String> names) {
        if (current != null) {
            current.blackList.clear();
            if (names != null) {
                current.blackList.addAll(names);
            }
        }
    }

    /**
     * Keeps an event of the logged-in account until takeKept (or its next login).
     */
    synchronized void keep(Runnable event) {
        if (current != null) {
            current.pendingEvents.add(event);
        }
    }

    /**
     * Takes the events kept for the logged-in account.
     */
    synchronized List<Runnable> takeKept() {
        if (current == null) {
            return new ArrayList<>();
        }
        List<Runnable> kept = new ArrayList<>(current.pendingEvents);
        current.pendingEvents.clear();
        return kept;
    }

    /**
     * Runs an event for an account now if it is logged in, else at its next login.
     */
    void deliver(String username, Runnable event) {
        synchronized (this) {
            Account account = accounts.get(username);
            if (account == null) {
                return;
            }
            if (account != current) {
                account.pendingEvents.add(event);
                return;
            }
        }
        event.run();
    }

    private static EMConversation conversation(Account account, String name, boolean group) {
        synchronized (account.conversations) {
            EMConversation conversation = account.conversations.get(name);
            if (conversation == null) {
                conversation = new EMConversation(name, group);
                account.conversations.put(name, conversation);
            }
            return conversation;
        }
    }

    private void notifyListeners(EMNotifierEvent event) {
        List<EMEventListener> targets = new ArrayList<>();
        synchronized (eventListeners) {
            for (Map.Entry<EMEventListener, Set<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue() == null || entry.getValue().contains(event.getEvent())) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(event);
        }
    }
}
