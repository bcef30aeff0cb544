package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * Serializable ticket record for checking in.
 */
public class Ticket implements Serializable {
	public String ticketId;//票标识
	public String orderItemId;//订单项标识
	public String personId;//用户标识
	public String recounterId;//验票人员标识
	public String headPic;//头像
	public String personName;//用户名称
	public String personPhone;//用户手机号
	public String description;//描述
	public String createTime;//票创建时间
	public CheckType checkType;//校验方式(IN:自动校验;OUT:手动校验;NO:无需校验)
	public String checkTime;//验证时间
	public TicketStatus checkStatus;//验证状态
	/**
	 * totalEnroll and checked count across the whole order, while checkedCount and notCheckedCount
	 * cover only this order item.
	 */
	public long totalEnroll;//订单项总报名数(订单项所属订单所有报名数)
	public long checked;//已验证票数(订单项所属订单所有已验证数)
	public long checkedCount;//已验证总数(当前订单项所有已验证数)
	public long notCheckedCount;//未验证总数(当前订单项所有未验证数)
	public String organizationId;//应用标识
	public String organizationName;//应用名称
	public String itemName;//活动名称
	public OrderItem orderItem;//订单项信息
}
