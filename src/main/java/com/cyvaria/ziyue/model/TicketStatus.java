/*
 * The two ticket check states, and getName returns a Chinese label for each through a switch.
 */
package com.cyvaria.ziyue.model;

public enum TicketStatus {
	NOT_CHECK,
	CHECKED;

	public String getName() {
		String btn_left_text = "";
		switch (this) {
			case NOT_CHECK:
				btn_left_text = "未使用";
				break;
			case CHECKED:
				btn_left_text = "已验证";
				break;
		}
		return btn_left_text;
	}
}
