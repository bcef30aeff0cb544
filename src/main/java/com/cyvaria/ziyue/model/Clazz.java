/*
 * Serializable class summary used in class lists, also reused as a child's class through childId
 * and childName.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

public class Clazz implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes; changing the value makes those earlier forms fail to deserialize.
     */
    private static final long serialVersionUID = 172038957652926413L;
    public String id;
    public String classId;//班级id
    public String classType; //班级类型
    public String name;//班级名称
    public String className;//班级名称
    public String alias;//别名
    public String classCode;
    public String schoolName;//学校名称
    public String classHeader; //班级头像
    public String headPic;
    /**
     * security_verification
     * 0 是不验证，加入班级后直接审核通过
     * 1 是验证，需要申请管理员同意。
     */
    public SecurityType securityVerification;
    public boolean isCheckd;
    public String subjectName;
    public int memberCount;//班级人数
    public boolean classMaster;
    public String partyId;
    public String classMasterName;
    //小孩的班级
    public String childId; //小孩的id
    public String childName;//小孩的名称
}
