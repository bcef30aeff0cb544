package com.cyvaria.ziyue.chat.model;

/**
 * 会话列表Bean
 */
public class ChatConversation {

	/**
	 * No-arg constructor leaves every field at its Java default: strings null, unReadMsg and
	 * milliseconds zero, isDefend false, chatType null.
	 */
	public ChatConversation(){}

	// 聊天窗的头像url
	public String headPic;
	// 类型为CLASS_GROUP即为pClassid,若为单聊则为partyId
	public String id;
	// 聊天窗名称，正常为聊天对象的姓名
	public String name;
	// 会话的收发时间
	public String time;
	// 未读条目数
	public int unReadMsg;
	// 最新消息的内容
	public String content;
	// 最新消息的时间戳
	public long milliseconds;
	// 是否设为防扰模式
	public boolean isDefend;
	// 会话类型
	public ConversationType chatType;
	// 头像绑定
	public int image;
}
