/*
 * Organization profile with id, name, website, logo and introduction.
 */
package com.cyvaria.ziyue.model;

public class Organization {

    public String id; //平台id

    public String name; //组织名称

    public String website; // 网址

    public String logo;

    public String introduce;
}
