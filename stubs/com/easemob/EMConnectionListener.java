// Stand-in for the Easemob chat SDK 2.x (not served by any registry): told when the chat
// connection of the logged-in account comes up (at login) or goes down.
package com.easemob;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
