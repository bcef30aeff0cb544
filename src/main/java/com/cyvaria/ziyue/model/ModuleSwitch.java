/*
 * Module switch settings: a TabType index and two long switch values, the typed form of MainTab's
 * three strings.
 */
package com.cyvaria.ziyue.model;

/**
 * 模块开关
 */

public class ModuleSwitch {

    public TabType mainIndex;

    public long mainSwitch;

    public long subSwitch; // 开关





}
