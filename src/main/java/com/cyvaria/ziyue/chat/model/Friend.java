/*
 * Holds one address-book contact whose only field is its id string.
 */
package com.cyvaria.ziyue.chat.model;

/**
 * 通讯录好友
 */
public class Friend{

	public Friend(){};

	//其实是myFriend列表中的chatGraph
	public String id;

}
