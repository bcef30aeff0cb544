package com.cyvaria.ziyue.chat.model;

/**
 * 聊天通讯录搜索字段
 * 行政班级相关ID
 */

public enum ClassSearchKey {
	/**
	 * 班级ID
	 */
	CLASS_ID,
	/**
	 * 班级号
	 */
	CLASS_CODE,
	/**
	 * 群组ID
	 */
	GROUP_ID;

	/**
	 * Returns the constant name exactly, e.g. CLASS_CODE gives "CLASS_CODE", so renaming a
	 * constant changes this string.
	 */
	public String getName() {
		return this.toString();
	}

}
