package com.cyvaria.ziyue.frame;

/**
 * 网络请求方式
 */
public enum RequestMethod {
    /**
     * GET 请求
     */
    GET,
    /**
     * POST 请求
     */
    POST,
    /**
     * PUT 请求
     */
    PUT,
    /**
     * DELETE 请求
     */
    DELETE
}
