/*
 * Describes a jump target: its JumpType, live data, business id and message.
 */
package com.cyvaria.ziyue.model;

public class WebJump {
	public JumpType type;
	public LiveInfo data;
	public String businessId;
	public String msg;
}
