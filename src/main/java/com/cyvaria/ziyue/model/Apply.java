package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * 申请
 */
public class Apply implements Serializable {
    /**
     * 申请编号
     */
    public String applyId;

    /**
     * 申请名称
     */
    public String title;
    /**
     * 申请理由
     */
    public String reason;
    /**
     * 申请状态(0 未处理，1 已同意，2 已拒绝)
     */
    public ApplyStatus applyStatus;
    /**
     * 申请类型(0 家长管理人员, 1 教职工管理人员)
     */
    public ApplyType applyType;
    /**
     * 申请人头像
     */
    public String partyHeadPic;
    /**
     * 申请人联系方式
     */
    public String partyPhone;
    /**
     * 申请人名称
     */
    public String partyName;
    /**
     * 申请人编号
     */
    public String partyId;

    /**
     * 拥有人编号
     */
    public String ownerPartyId;

    /**
     * 拥有人名称
     */
    public String ownerPartyName;
    /**
     * 班级id
     */
    public String classId;
    /**
     * 师傅id
     */
    public String masterId;

    /**
     * 创建时间
     */
    public String createTime;
}
