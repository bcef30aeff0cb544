/*
 * Builds display strings for the shop: cent amounts as yuan text, price ranges and strike-through
 * prices from spec lists, order status labels, and a reply prefix with the offsets of the name
 * inside it. The three status methods check cancellation first through getCancelText, so a
 * cancelled order shows its refund state instead of its verify or payment status.
 */
package com.cyvaria.ziyue.utils;

import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.OrderStatus;
import com.cyvaria.ziyue.model.SpecModel;
import com.cyvaria.ziyue.model.SpecStatus;

import java.util.List;

/**
 * 价格、订单状态和回复前缀的显示文字
 */
public class PriceFormatter {

    /**
     * 回复的标记, 后面接 "@名字:"
     */
    private static final String REPLY_TAG = "回复";

    /**
     * 分转换为元的文字, 如 12345 为 "123.45"
     */
    public static String fromCents(long cents) {
        // toPlainString never uses exponent notation, and the scale of 2 keeps two decimals, so 5
        // cents gives "0.05".
        return MoneyUtils.centsToYuan(cents).toPlainString();
    }

    /**
     * 规格的价格区间: 一种价格时 "￥ 12.00", 多种时 "￥ 12.00 - 30.00"; 没有规格时为 ""
     */
    public static String getPriceRange(List<SpecModel> specList) {
        if (specList == null || specList.isEmpty()) {
            return "";
        }
        // Sentinels let the first spec set both bounds; for prices 1200, 3000 and 1200, min is
        // 1200 and max is 3000, giving "￥ 12.00 - 30.00".
        long min = Long.MAX_VALUE;
        long max = Long.MIN_VALUE;
        for (SpecModel spec : specList) {
            min = Math.min(min, spec.price);
            max = Math.max(max, spec.price);
        }
        if (min == max) {
            return "￥ " + fromCents(min);
        }
        return "￥ " + fromCents(min) + " - " + fromCents(max);
    }

    /**
     * Same text as getPriceRange; both names are called.
     */
    public static String getPriceRangeText(List<SpecModel> specList) {
        return getPriceRange(specList);
    }

    /**
     * 促销前的原价 (划线显示): 规格中有降价的, 显示降价规格中最低的原价, 如 "￥ 50.00"; 没有降价时为 ""
     */
    public static String getPromotePrice(List<SpecModel> specList) {
        if (specList == null) {
            return "";
        }
        // -1 means no reduced spec has been seen, so the first REDUCE spec is always taken and
        // later ones replace it only when cheaper.
        long origin = -1;
        for (SpecModel spec : specList) {
            if (spec.promoteStatus == SpecStatus.REDUCE && (origin < 0 || spec.originPrice < origin)) {
                origin = spec.originPrice;
            }
        }
        return origin < 0 ? "" : "￥ " + fromCents(origin);
    }

    /**
     * 活动订单的状态文字
     */
    public static String getOrderStatusText(Order order) {
        // Cancellation wins over verifyStatus, so a cancelled order never shows a progress label.
        if (order.status == OrderStatus.CANCEL) {
            return getCancelText(order);
        }
        if (order.verifyStatus == null) {
            return "";
        }
        switch (order.verifyStatus) {
            case NOT_PAYMENT:
                return "待支付";
            case NOT_USE:
                return "待参加";
            case NOT_COMMENT:
                return "待评价";
            case FINISH:
                return "已完成";
            case PAYMENT:
                return "已支付";
            default:
                return "";
        }
    }

    /**
     * 视频订单的状态文字: 视频用子曰币兑换, 所以未支付为 "待兑换", 已支付为 "已兑换"
     */
    public static String getStatusText(Order order) {
        if (order.status == OrderStatus.CANCEL) {
            return getCancelText(order);
        }
        if (order.verifyStatus == null) {
            return "";
        }
        switch (order.verifyStatus) {
            case NOT_PAYMENT:
                return "待兑换";
            case NOT_COMMENT:
                return "待评价";
            case FINISH:
                return "已完成";
            case PAYMENT:
            // For video orders, paid and not yet used both read as redeemed.
            case NOT_USE:
                return "已兑换";
            default:
                return "";
        }
    }

    /**
     * 订单的支付状态文字, 取消的订单显示取消或退款状态
     */
    public static String getPaymentStatusText(Order order) {
        if (order.status == OrderStatus.CANCEL) {
            return getCancelText(order);
        }
        if (order.paymentStatus == null) {
            return "";
        }
        switch (order.paymentStatus) {
            case PAYMENT:
                return "已支付";
            case NOT_PAYMENT:
                return "未支付";
            case REFUND:
                return "已退款";
            case REFUNDING:
                return "退款中";
            default:
                return "";
        }
    }

    /**
     * A refund in progress or completed takes precedence over the plain cancelled label.
     */
    private static String getCancelText(Order order) {
        if (order.paymentStatus == OrderPaymentStatus.REFUNDING) {
            return "退款中";
        } else if (order.paymentStatus == OrderPaymentStatus.REFUND) {
            return "已退款";
        }
        return "已取消";
    }

    /**
     * 回复的前缀, 如 "回复@小明:"
     */
    public static String buildReplyPrefix(String name) {
        return REPLY_TAG + "@" + name + ":";
    }

    /**
     * 前缀中 "回复" 的长度, 名字从这里开始
     */
    public static int getReplyTagLength(String name) {
        // Returns 2, the length of the tag alone, whatever name is passed.
        return REPLY_TAG.length();
    }

    /**
     * 前缀中到名字结束的长度 (不含 ":"), 所以 [getReplyTagLength, getReplyPrefixLength) 是 "@名字"
     */
    public static int getReplyPrefixLength(String name) {
        // For the name "小明", "回复@小明" has length 5, so the range [2, 5) covers "@小明".
        return (REPLY_TAG + "@" + name).length();
    }
}
