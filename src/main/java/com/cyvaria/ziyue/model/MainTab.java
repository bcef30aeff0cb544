/*
 * Tab switch settings held as three strings; ModuleSwitch uses the same names with a TabType and
 * two longs.
 */
package com.cyvaria.ziyue.model;

public class MainTab {

    public String mainSwitch;

    public String mainIndex;

    public String subSwitch;
}
