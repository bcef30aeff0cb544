package com.cyvaria.ziyue.chat.model;

/**
 * Pack & Description <br/>
 * 聊天备注列表
 */
public class PersonGroup {
	//备注
	public String remarkName;
	//分组id
	public String groupId;
	//备注所指好友ID
	public String chatId;

    /**
     * All three fields start null until assigned.
     */
    public PersonGroup() {
    }
}
