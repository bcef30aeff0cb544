/*
 * The app's main tabs; the constant order fixes their ordinal values.
 */
package com.cyvaria.ziyue.model;

public enum TabType {
	MILIAO,
	COURSE,
	DISCOVERY,
	ME
}
