package com.cyvaria.ziyue.model;

/**
 * 申请状态
 */
public enum  ApplyStatus {
    UNREAD,//未读
    AGREE,//同意
    DISAGREE;//不同意

    /**
     * 获取状态名称
     *
     * @return 状态名称
     */
    public String getName(){
        // Returns the constant name itself, such as "AGREE", so renaming a constant changes this
        // value.
        return this.toString();
    }
}
