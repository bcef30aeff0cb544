package com.cyvaria.ziyue.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cyvaria.ziyue.model.HttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The response envelope {code, message, value} that every request is unwrapped through. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    private static <T> HttpResult<T> envelope(int code, String message, T value) {
        HttpResult<T> result = new HttpResult<>();
        result.code = code;
        result.message = message;
        result.value = value;
        return result;
    }

    @Test
    public void code200GivesValueThroughMap() {
        String value = Observable.just(envelope(200, "ok", "v"))
                .map(new ResultExtractor<String>()).toBlocking().single();
        assertEquals("v", value);
        assertNull(new ResultExtractor<String>().call(envelope(200, null, null)));
    }

    @Test
    public void otherCodesThrowTheServersMessageAndCode() {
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
            new ResultExtractor<String>().call(null);
            fail();
        } catch (ApiException e) {
            assertEquals(1000002, e.getCode());
        }
    }
}
