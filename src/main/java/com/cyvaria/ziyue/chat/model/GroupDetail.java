/*
 * A serializable bundle that holds one class's info, a child list and the class's member list.
 */
package com.cyvaria.ziyue.chat.model;

import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Clazz;

import java.io.Serializable;
import java.util.List;

/**
 * 群成员详情
 */

public class GroupDetail implements Serializable {

	/**
	 * 班级信息
	 */
	public Clazz classInfo;

	public List<Child> child;

	/**
	 * 班级成员
	 */
	public List<GroupMember> classMember;

}
