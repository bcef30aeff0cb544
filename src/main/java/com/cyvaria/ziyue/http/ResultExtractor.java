/*
 * Unwraps the HttpResult envelope for Observable.map: a null envelope or any code other than 200
 * becomes an ApiException, otherwise the value is returned.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpResult;

/**
 * 取出响应包装中的数据,非200时抛出 ApiException
 */
public class ResultExtractor<T> implements rx.functions.Func1<HttpResult<T>, T> {
    @Override
    public T call(HttpResult<T> httpResult) {
        return extractResult(httpResult);
    }

    /**
     * 返回包装类的真实数据
     *
     * @param result HttpResult<T>
     * @return T
     */
    public T extractResult(HttpResult<T> result) {
        // 1000002 marks an empty response, separate from the server's own codes.
        if (result == null) {
            throw new ApiException("empty result", 1000002);
        }
        // The server's code and message pass straight into the exception, so a 30002 code reaches
        // ApiSubscriber's login handling.
        if (result.code != 200) {
            throw new ApiException(result.message, result.code);
        }
        return result.value;
    }
}
