package com.cyvaria.ziyue.chat.model;

/**
 *	pClassId 唯一标识
 */
public class GroupDesc {
	/**
	 * 聊天组id
	 */
	public String id;
	/**
	 * 群组版本
	 */
	public String group_ver;
	/**
	 * 群类型
	 */
	public ConversationType group_type;

    /**
     * All fields start null, including group_type, until filled in.
     */
    public GroupDesc(){}
}
