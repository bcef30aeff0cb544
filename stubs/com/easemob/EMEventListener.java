// Stand-in for the Easemob chat SDK 2.x (not served by any registry): receives the chat events
// (new messages, offline messages, conversation list changes) of the logged-in account.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
