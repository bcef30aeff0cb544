/*
 * Tests how the HttpResult envelope of code, message and value is unwrapped by ResultExtractor,
 * ResponseTransformer and JsonResultExtractor. A code of 200 yields the value, and any other code
 * raises an ApiException carrying the server's code and message. A null envelope and a body that
 * is not JSON raise their own errors with fixed codes.
 */
package com.cyvaria.ziyue.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvaria.ziyue.model.HttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The response envelope {code, message, value} that every request is unwrapped through. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    /**
     * Builds an envelope by setting its public fields directly. Because T is generic, the same
     * helper makes the String envelopes and the List envelope used below.
     */
    private static <T> HttpResult<T> envelope(int code, String message, T value) {
        HttpResult<T> result = new HttpResult<>();
        result.code = code;
        result.message = message;
        result.value = value;
        return result;
    }

    @Test
    public void code200GivesValueThroughMap() {
        // ResultExtractor acts as an Rx map function here. toBlocking().single() waits for the one
        // emitted value and returns it.
        String value = Observable.just(envelope(200, "ok", "v"))
                .map(new ResultExtractor<String>()).toBlocking().single();
        assertEquals("v", value);
        // A 200 with a null value returns null instead of throwing, so success depends on the code
        // alone and not on whether a value is present.
        assertNull(new ResultExtractor<String>().call(envelope(200, null, null)));
    }

    @Test
    public void otherCodesThrowTheServersMessageAndCode() {
        // 201 shows that only exactly 200 counts as success, not the whole 2xx range.
        for (int code : new int[]{201, 30002}) {
            try {
                new ResultExtractor<String>().call(envelope(code, "not logged in", "v"));
                fail();
            } catch (ApiException e) {
                assertEquals(code, e.getCode());
                assertEquals("not logged in", e.getErrorMessage());
            }
        }
        try {
            // A missing envelope also fails with ApiException, but its code is a fixed one of its
            // own rather than a server code.
            new ResultExtractor<String>().call(null);
            fail();
        } catch (ApiException e) {
            assertEquals(1000002, e.getCode());
        }
    }

    @Test
    public void responseTransformerGivesValueOrEndsWithTheServersCode() {
        HttpResult<java.util.List<String>> list = envelope(200, "ok", java.util.Arrays.asList("a", "b"));
        // The transformer accepts envelopes typed with a wildcard and passes the value through
        // unchanged, here the whole list.
        Object value = Observable.<HttpResult<?>>just(list)
                .compose(new ResponseTransformer<Object>()).toBlocking().single();
        assertEquals(java.util.Arrays.asList("a", "b"), value);
        try {
            // The ApiException is unchecked, so it comes out of single() as itself and its code
            // and message can be asserted directly.
            Observable.just(envelope(30002, "请先登录", "v"))
                    .compose(new ResponseTransformer<String>()).toBlocking().single();
            fail();
        } catch (ApiException e) {
            assertEquals(30002, e.getCode());
            assertEquals("请先登录", e.getErrorMessage());
        }
    }

    @Test
    public void jsonResultExtractorReadsTheRawBody() {
        // Reads a raw JSON body string instead of an already parsed HttpResult.
        JsonResultExtractor<String> extractor = new JsonResultExtractor<>();
        // A string value comes back as its unescaped content, so the quotes escaped in the JSON
        // become plain quotes.
        assertEquals("partner=\"p\"&sign=\"s\"",
                extractor.call("{\"code\":200,\"message\":\"ok\",\"value\":\"partner=\\\"p\\\"&sign=\\\"s\\\"\"}"));
        // An object value comes back as its JSON text, which the caller parses itself.
        String object = extractor.call("{\"code\":200,\"value\":{\"appid\":\"wx1\",\"sign\":\"s\"}}");
        assertTrue(object, object.contains("\"appid\":\"wx1\""));
        try {
            // The envelope has no value at all, yet its non-200 code still produces an
            // ApiException with the server's code and message.
            extractor.call("{\"code\":10404,\"message\":\"订单不存在\"}");
            fail();
        } catch (ApiException e) {
            assertEquals(10404, e.getCode());
            assertEquals("订单不存在", e.getErrorMessage());
        }
        try {
            // A body that is not JSON raises HttpError, a different type from ApiException, with a
            // fixed code and the "连接服务器失败" message instead of anything taken from the body.
            extractor.call("<html>502 Bad Gateway</html>");
            fail();
        } catch (HttpError e) {
            assertEquals(1000001, e.getCode());
            assertEquals("连接服务器失败", e.getErrorMessage());
        }
    }
}
