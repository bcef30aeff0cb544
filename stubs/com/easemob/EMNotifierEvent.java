// Stand-in for the Easemob chat SDK 2.x (not served by any registry): one chat event handed to an
// EMEventListener. EventNewMessage carries the received EMMessage, EventOfflineMessage the list of
// messages that arrived while the account was logged out, EventConversationListChanged the
// message whose sending changed the sender's conversation list.
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventOfflineMessage,
        EventConversationListChanged
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public Event getEvent() {
        return event;
    }
}
