/*
 * Wraps a single string so a result can be returned as one object.
 */
package com.cyvaria.ziyue.model;

/**
 * 一个参数为字符串的返回
 */
public class StringResult {
	public String value;
}
