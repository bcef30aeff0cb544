package com.cyvaria.ziyue.model;

public enum ArticleType {
    /**
     * ALL pairs with a display name but has no numeric articleType code.
     */
    ALL("精彩推荐"),//全部
    YISHU_ZIXUN("艺术资讯"),//艺术资讯
    QINZI_JIAOYU("亲子教育"),//亲子教育
    XIAOYUAN_FENGCAI("校园风采");//校园风采名称

    private final String mName;

    /**
     * 文章类型
     *
     * @param mName 文章类型名称
     */
    private ArticleType(String mName) {
        this.mName = mName;
    }

    /**
     * 获取文章类型名称
     *
     * @return 文章类型名称
     */
    public String getName() {
        // The display name is fixed at construction and cannot change.
        return mName;
    }
}
