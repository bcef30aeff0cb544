/*
 * Extends BaseListResult with the same two Clazz lists that MyClass has, split by role.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class MyClazzResult extends BaseListResult {

    public  List<Clazz> teacherClass; //导师角色

    public  List<Clazz> childClass; //家长角色
}
