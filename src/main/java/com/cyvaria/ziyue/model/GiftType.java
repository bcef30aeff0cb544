/*
 * A serializable gift category with id, name, code, domain and sepId, holding the Gift entries
 * that belong to it in childList.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class GiftType implements Serializable {

    public String id;

    public String name;

    public String code; // c_gift_type

    public String domain;

    public String sepId;

    public List<Gift> childList;


}
