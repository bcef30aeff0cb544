/*
 * Serializable id and name pair. Its fixed serialVersionUID keeps serialized forms compatible as
 * long as the fields stay the same.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * 传递班级id和班级名称 ， 作为接收者展示
 */


public class NoticeReceiverModel implements Serializable {
	private static final long serialVersionUID = -1958397347091029898L;
	public String id;
    public String name;
}
