/*
 * Serializable line of an order: product, quantity, price, money amounts, check status and type,
 * tickets, picture, creation time and the linked activity. Quantity and amounts are longs, except
 * itemDiscountMoney, which is a string. checkType uses the CheckType enum here instead of the
 * string in Order.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单项
 */
public class OrderItem implements Serializable {

    public String orderItemId; //订单项id;
    public String orderId;
    public String productId;
    public long itemQuantity;
    public String productName;
    public long itemPrice;
    public long itemRealMoney; //实付款
    public long itemTotalMoney; //总金额
    public String itemDiscountMoney; //优惠
    public String itemName;
    public String checkStatus;
    public List<Ticket> ticketList; //票据
    public String picture;
    public CheckType checkType; //验证方式 CODE,CLICK;
    public String itemProductId;
    public String createTime;
    public ActiveModel activity;
}
