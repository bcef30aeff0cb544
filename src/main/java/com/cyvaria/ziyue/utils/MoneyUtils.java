package com.cyvaria.ziyue.utils;

import java.math.BigDecimal;

/**
 * 金额工具: 服务器的金额以分为单位
 */
public class MoneyUtils {

    /**
     * 分转换为元, 保留两位小数, 如 1990 为 19.90, 30 为 0.30
     *
     * The result is a BigDecimal so callers can subtract amounts exactly; its toString gives the
     * two-decimal text.
     */
    public static BigDecimal centsToYuan(long cents) {
        // Scale 2 places the decimal point with no division, so the result is exact: 1990 gives
        // 19.90 and -5 gives -0.05.
        return BigDecimal.valueOf(cents, 2);
    }
}
