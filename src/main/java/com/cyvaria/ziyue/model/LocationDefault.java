/*
 * The two values LocationContact.isDefault can take to mark a default contact.
 */
package com.cyvaria.ziyue.model;

public enum LocationDefault {

    DEFAULT,

    NOT_DEFAULT

}
