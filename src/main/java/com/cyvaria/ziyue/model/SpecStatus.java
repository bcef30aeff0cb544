package com.cyvaria.ziyue.model;

/**
 * Whether a spec is at a reduced or original price.
 */
public enum SpecStatus {
	REDUCE,//降价
	ORIGIN//原价
}
