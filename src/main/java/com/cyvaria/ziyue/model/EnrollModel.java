/*
 * Enrollment form for a team: team and leader names, phone, mail, contacts and two extra fields.
 */
package com.cyvaria.ziyue.model;

public class EnrollModel {
    public String teamName; //队伍名称
    public String enrollName; //领头名称
    public String phone; //电话
    public String mail;//邮箱
    public String contacts;
    public String extra1;
    public String extra2;
}
