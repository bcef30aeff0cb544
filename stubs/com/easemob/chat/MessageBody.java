// Stand-in for the Easemob chat SDK 2.x (not served by any registry): the content of an EMMessage.
package com.easemob.chat;

public abstract class MessageBody {

    /**
     * The body the receiving account gets for a message sent with this body.
     */
    abstract MessageBody copyForReceiver();
}
