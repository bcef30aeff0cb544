/*
 * Serializable link between a parent and a child: the parent's name and relationship, the child's
 * name and id, selection and in-class flags, and the child's classes.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class Child implements Serializable {
    public String id;
    public String ziyueId;//紫月号
    public boolean isSelected;//是否已选
    public boolean inClass;//是否在班级中
    public String personId;
    public String headPic;//头像
    public String kinship;//关系，如：父亲，母亲，妈妈，爸爸。。。
    public String name;//家长姓名
    public String childName;//小孩姓名
    public String childPersonId;//小孩的id
    public List<Clazz> classList;//小孩所有班级
}
