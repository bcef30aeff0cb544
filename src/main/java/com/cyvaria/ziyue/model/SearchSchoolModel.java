/*
 * One school entry returned by a fuzzy keyword search: id, name and address.
 */
package com.cyvaria.ziyue.model;

/**
 * 模糊查询学校关键词
 */
public class SearchSchoolModel {
	public String id;
	public String name;
	public String address;
}
