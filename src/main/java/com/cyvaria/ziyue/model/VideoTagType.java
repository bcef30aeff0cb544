/*
 * Video tag categories, each holding a Chinese display label that is set through the constructor
 * and read by getName.
 */
package com.cyvaria.ziyue.model;

public enum VideoTagType {
	ALL("精彩推荐"),
	ZHISHI_NANDIAN("知识难点"),
	YISHU_XIUYANG("艺术修养"),
	SHEHUI_SHIJIAN("社会实践"),
	TIYU_WORD("体育世界");

	private String mName;

	VideoTagType(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	/**
	 * Changes the label on the shared enum constant, so every reader of that constant sees the new
	 * name.
	 */
	public void setName(String name) {
		mName = name;
	}

}
