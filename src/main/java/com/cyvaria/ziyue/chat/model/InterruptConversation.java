package com.cyvaria.ziyue.chat.model;

/**
 * Pack & Description <br/>
 * 会话中断状态
 */
public class InterruptConversation {
	/**
	 * The only field. It stays null until assigned.
	 */
	public String conversationId;// 会话ID
}
