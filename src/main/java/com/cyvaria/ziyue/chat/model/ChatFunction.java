package com.cyvaria.ziyue.chat.model;

/**
 * Pack & Description <br/>
 * 聊天发送的一些附加功能
 */
public class ChatFunction {
	//功能的名字
	public String name;
	//功能icon
	public int resId;

	public ChatFunction() {
	}

	/**
	 * Stores name and resId as given without checks, so a null name or zero resId passes through.
	 */
	public ChatFunction(String name, int resId) {
		this.name = name;
		this.resId = resId;
	}
}
