/*
 * Push message types. getName returns the constant's own name, such as HOMEWORK, because toString
 * is not overridden.
 */
package com.cyvaria.ziyue.model;

public enum PushType {

    APPLY,

    HOMEWORK,

    SCORE,

    INFORMATION,

    LEAVE,

    CHAT,

    FRIEND_APPLY;


    public String getName() {
        return this.toString();
    }

}
