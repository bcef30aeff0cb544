/*
 * Pairs a user's personId with the PersonRole type held for them.
 */
package com.cyvaria.ziyue.model;

public class Role {
	public String personId; //角色对应的用户
	public PersonRole type; //角色类型
}
