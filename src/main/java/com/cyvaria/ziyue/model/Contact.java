/*
 * One contact entry of the kind named by ContactType, with avatar, name, remark name, background
 * image and header.
 */
package com.cyvaria.ziyue.model;

public class Contact {
    public String id;
    public ContactType type;
    public String headPic;//头像
    public String name;//联系人名称
    public String remarkName;//备注
    public int image;//背景图片
    public String header;
}
