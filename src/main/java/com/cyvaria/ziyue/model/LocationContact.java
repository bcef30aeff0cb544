/*
 * Serializable delivery contact owned by one person, with receiver name, phone, address, street
 * and creation time as strings. The default marker is the LocationDefault enum, whose two constant
 * names match the strings in the existing comment.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

public class LocationContact implements Serializable {

    public String contactId; // 联系方式id
    public String personId; // 个人id
    public String contactName; // 收货人姓名
    public String contactPhone; // 收货人联系方式
    public String address; // 收货地址
    public String street; // 收货街道
    public LocationDefault isDefault; // 是否为默认联系方式，"DEFAULT"是默认，"NOT_DEFAULT"是非默认
    public String createTime; // 创建时间
}
