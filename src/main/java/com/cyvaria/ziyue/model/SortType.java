package com.cyvaria.ziyue.model;

/**
 * Sort orders for listings.
 */
public enum SortType {
    ALL,//推荐
    POPULAR,//热度
    EVALUATION//评价
}
