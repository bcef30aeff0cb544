/*
 * Lists the kinds of report a user can file, and getName turns each constant into its Chinese
 * display label through a switch.
 */
package com.cyvaria.ziyue.model;

public enum ReportingType {
	SEX,//淫秽色情
	REACTIONARY,//反动违法
	CHEAT,//欺诈信息
	RUMOR,//不实信息
	RUBBISH,//垃圾信息
	OTHER;//其他
	public String getName() {
		// Starts empty, so a constant without a case yields an empty label, not null.
		String btn_left_text = "";
		switch (this) {
			case SEX:
				btn_left_text = "淫秽色情";
				break;
			case REACTIONARY:
				btn_left_text = "反动违法";
				break;
			case CHEAT:
				btn_left_text = "欺诈信息";
				break;
			case RUMOR:
				btn_left_text = "不实信息";
				break;
			case RUBBISH:
				btn_left_text = "垃圾信息";
				break;
			case OTHER:
				btn_left_text = "其他信息";
				break;
		}
		return btn_left_text;
	}
}
