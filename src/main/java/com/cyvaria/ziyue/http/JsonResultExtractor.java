/*
 * Parses the response text as JSON and, when its code is 200, returns the value field as a string
 * cast to T.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json响应,返回其中的 value 字段
 */
public class JsonResultExtractor<T> implements rx.functions.Func1<T, T> {

    @Override
    public T call(T result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result.toString());
        } catch (JSONException e) {
            // Text that cannot be parsed becomes an HttpError with code 1000001 and the
            // connect_server_fail message.
            throw new HttpError(e, 1000001, AppUtils.getString(R.string.connect_server_fail));
        }
        if (jsonObject == null) {
            throw new ApiException("empty result", 1000002);
        }
        // The code is compared as text; optString turns a numeric 200 into "200", so both forms
        // pass.
        if (!"200".equals(jsonObject.optString("code"))) {
            throw new ApiException(jsonObject.optString("message"), jsonObject.optInt("code"));
        }
        return (T) jsonObject.optString("value");
    }
}
