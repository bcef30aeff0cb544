package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * partyId and remarkName describe the current role, while partyRoles lists every role.
 */
public class Person implements Serializable {

    public String id; // 用户id
    public String ziyueId; //个人id
    public String name; // 用户姓名
    public String headPic; // 用户头像
    public String phone;
    public String chatUsername; //环信用户名
    /**
     * 3 means the personal center.
     */
    public int type;        //登陆的角色 3:个人中心
    public String partyId;//该用户角色的partyId
    public String remarkName;//该角色的姓名
    public boolean organization;//是否为机构
    public List<PersonRole> partyRoles; //角色集合
    /**
     * Maps a class to a remark for this person.
     */
    public Map<String,String> groupRemark; //班级列表
    /**
     * Held as a long.
     */
    public long ziyueBean;//用户秀币
}
