/*
 * Extra data attached to a BaseListResult, holding only a Progress value.
 */
package com.cyvaria.ziyue.model;

public class ExtryData {
    public Progress progress;
}
