/*
 * Two separate lists of Clazz entries: teacherClass and childClass.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class MyClass {

    public List<Clazz> teacherClass;

    public List<Clazz> childClass;
}
