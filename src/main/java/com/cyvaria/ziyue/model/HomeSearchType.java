/*
 * Lists the scopes a home search can take: all of them at once, or one of four single kinds.
 */
package com.cyvaria.ziyue.model;

public enum HomeSearchType {

    ALL,

    MAESTRO,

    ACTIVITY,

    VIDEO,

    ARTICLE

}
