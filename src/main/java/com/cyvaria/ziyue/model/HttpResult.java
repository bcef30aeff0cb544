package com.cyvaria.ziyue.model;

/**
 * 数据格式的基类
 */

public class HttpResult<T> {



    //错误码
    public int code;

    //提示语
    public String message;

    //返回的数据
    public T value;
}
