/*
 * The live stream states; the constant order fixes their ordinal values.
 */
package com.cyvaria.ziyue.model;

/**
 * 直播流状态
 */
public enum StreamStatus {
	CLOSE,
	CONNECT,
	NO_BEGIN,
}
