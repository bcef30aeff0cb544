package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * 周边商品规格对象
 */
public class SpecModel implements Serializable{
    /**
     * Product spec; quantity minus sellQuantity gives stock left, e.g. 50 minus 12 leaves 38.
     */
    public String specId;//规格标识
    public String name;//规格名称
    public String description;//规格描述
    public String status;//是否使用该规格
    public String activityId;//活动标识
    public long quantity;//商品数量
    public long sellQuantity;//已卖出商品数量
    /**
     * Zero means no per-person purchase limit.
     */
    public long restriction;//限制购买数量(0表示不限制)
    public SpecStatus promoteStatus;//是否是促销价格
    /**
     * priceFloat is a double while price and originPrice are longs, so the units may differ.
     */
    public double priceFloat;//规格价格
    public long price;//缺省规格价格（参与时间点后的第一个价格）
    public long originPrice;//原定规格价格（参与时间点前的第一个价格）
    public String checkType;//是否支持验票

}
