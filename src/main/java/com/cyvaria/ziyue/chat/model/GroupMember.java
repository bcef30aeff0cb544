/*
 * Describes one group member by type, names, kinship, phone and ids, and can nest further members
 * under child to form a tree.
 */
package com.cyvaria.ziyue.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * 群成员构成
 */

public class GroupMember implements Serializable {
    /**
     * A fixed serialVersionUID means Java serialization uses this value instead of computing one
     * from the class shape.
     */
    private static final long serialVersionUID = 1784159016339714043L;
    // 群成员类型
    public MemberRelationship memberType;
    // 群成员追加备注
    public String groupRemarkName;
    // 群成员头像
    public String memberHeadPic;
    // 群成员昵称
    public String memberName;
    // 群成员角色（父母孩子亲属关系）
    public String kinship;
    // 群成员电话
    public String memberPhone;
    //群成员id
    public String memberPartyId;
    //群成员chatId
    public String memberChatUsername;
    // 班级ID
    public String classId;
    // 孩子（群成员的子级）
    public List<GroupMember> child;
    // checkbox
    public boolean isCheck;
}
