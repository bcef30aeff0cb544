package com.cyvaria.ziyue.model;

/**
 * 标签类型
 */
public enum ActivityTagType {

    /**
     * The constant names are part of the data, so renaming one changes which values can be read.
     */
    SHEHUI_SHIJIAN, //社会实践
    YISHU_XIUYANG,   //艺术修养
    TIYU_WORD  //体育

}
