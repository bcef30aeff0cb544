// Stand-in for the Easemob chat SDK 2.x (not served by any registry): contacts (friends) of the
// accounts, kept in memory. addContact invites another account (its listener gets
// onContactInvited now if it is logged in, else at its next login); the invited account accepts
// with EMChatManager.acceptInvitation; deleteContact ends the friendship on both sides. Like the
// real SDK, which holds such events until the app is ready for them, an event for the logged-in
// account waits while no contact listener is set and comes when one is.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMContactManager {

    private static final EMContactManager INSTANCE = new EMContactManager();

    private volatile EMContactListener listener;

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public void addContact(final String username, final String reason) throws EaseMobException {
        final String user = EMChatManager.getInstance().invite(username);
        EMChatManager.getInstance().deliver(username, new Runnable() {
            @Override
            public void run() {
                whenListening(() -> listener.onContactInvited(user, reason));
            }
        });
    }

    /**
     * The real SDK's name; not called by the app (friends are removed through its server), here
     * for the server stand-in and tests.
     */
    public void deleteContact(final String username) throws EaseMobException {
        final String user = EMChatManager.getInstance().unfriend(username);
        contactsDeleted(username);
        EMChatManager.getInstance().deliver(username, new Runnable() {
            @Override
            public void run() {
                whenListening(() -> contactsDeleted(user));
            }
        });
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
        if (listener != null) {
            for (Runnable event : EMChatManager.getInstance().takeKept()) {
                event.run();
            }
        }
    }

    /**
     * Runs a contact event of the logged-in account now if the app listens, else keeps it until
     * setContactListener (or the account's next login).
     */
    void whenListening(Runnable event) {
        if (listener != null) {
            event.run();
        } else {
            EMChatManager.getInstance().keep(event);
        }
    }

    public void removeContactListener() {
        listener = null;
    }

    /**
     * Replaces the logged-in account's blacklist: single-chat messages from these accounts are
     * refused.
     */
    public void saveBlackList(List<String> names) {
        EMChatManager.getInstance().setBlackList(names);
    }

    /**
     * The logged-in account's blacklist as the chat server keeps it.
     */
    public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
        return EMChatManager.getInstance().getBlackList();
    }

    void contactsAdded(String username) {
        EMContactListener l = listener;
        if (l != null) {
            l.onContactAdded(new ArrayList<>(Collections.singletonList(username)));
        }
    }

    void contactAgreed(String username) {
        EMContactListener l = listener;
        if (l != null) {
            l.onContactAgreed(username);
        }
    }

    private void contactsDeleted(String username) {
        EMContactListener l = listener;
        if (l != null) {
            l.onContactDeleted(new ArrayList<>(Collections.singletonList(username)));
        }
    }
}
